package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; the JSON key for isDownloading is "Downloading", and loginid may be omitted.
 */
data class SchoolItemListPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("loginid")
    val loginid: String? = "",
    @SerializedName("Downloading")
    val isDownloading: Boolean? = false
) {
}
