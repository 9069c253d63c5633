package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; loginid and status are required, while merchant fields default to empty strings
 * and the flag is keyed "Downloading".
 */
data class UserCardItemListPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("loginid")
    val loginid: String,
    @SerializedName("merchantid")
    val merchantid: String? = "",
    @SerializedName("merchantcode")
    val merchantcode: String? = "",
    @SerializedName("status")
    val status: String,
    @SerializedName("Downloading")
    val isDownloading: Boolean? = false
) {
}
