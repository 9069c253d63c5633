package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for listing school children; Gson emits the wire names, and the flag is sent under
 * "Downloading".
 */
data class SchoolChildItemListPRQ(
        @SerializedName("act")
        var act: String,
        @SerializedName("api_key")
        var api_key: String,
        @SerializedName("api_pass")
        var api_pass: String,
        @SerializedName("loginid")
        var loginid: String? = "",
        @SerializedName("schoolid")
        var schoolid: String? = "",
        @SerializedName("Downloading")
        var isDownloading: Boolean? = false
)
