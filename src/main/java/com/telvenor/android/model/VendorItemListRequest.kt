package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the flag under the capitalised key "Downloading"; changing its case changes the
 * request body.
 */
data class VendorItemListRequest (

    @SerializedName("act")
    val tx: String,

    @SerializedName("api_key")
    val ch: String,

    @SerializedName("api_pass")
    val ts: String,

    @SerializedName("merchantid")
    val merchantId: String,

    @SerializedName("Downloading")
    var isDownload: Boolean? = false
) {
    override fun toString(): String {
        return "VendorItemListPRQ(act=$tx, api_key=$ch, api_pass=$ts, merchantid=$merchantId, isDownloading=$isDownload)"
    }
}
