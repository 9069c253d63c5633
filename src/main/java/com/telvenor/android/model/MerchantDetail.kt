/*
 * Gson model for a merchant response, holding the Header and Photo lists and an info object, each
 * null when its key is absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MerchantDetail(
    @SerializedName("Header") val header: List<Header>?,
    @SerializedName("info") val info: MerchantInfo?,
    @SerializedName("Photo") val photo: List<Photo>?
) {
    override fun toString(): String =
        "MerchantInfo(header=" + header + ", info=" + info + ", photo=" + photo + ")"
}
