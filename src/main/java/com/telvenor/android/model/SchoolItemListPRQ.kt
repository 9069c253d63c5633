package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; the JSON key for downloading is "Downloading", and loginId may be omitted.
 */
data class SchoolItemListPRQ(
    @SerializedName("act")
    val operation: String,
    @SerializedName("api_key")
    val appId: String,
    @SerializedName("api_pass")
    val appKey: String,
    @SerializedName("loginid")
    val loginId: String? = "",
    @SerializedName("Downloading")
    val downloading: Boolean? = false
) {
}
