package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; userProfileId and status are required, while merchant fields default to empty strings
 * and the flag is keyed "Downloading".
 */
data class UserCardItemListPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("loginid")
    val userProfileId: String,
    @SerializedName("merchantid")
    val merchantId: String? = "",
    @SerializedName("merchantcode")
    val code: String? = "",
    @SerializedName("status")
    val status: String,
    @SerializedName("Downloading")
    val isDownload: Boolean? = false
) {
}
