package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Same fields and JSON keys as ChildPaymentRequest; only the act value tells the requests apart.
 */
data class GrandStatementListRequest(
        @SerializedName("act")
        var act: String,
        @SerializedName("api_key")
        var api_key: String,
        @SerializedName("api_pass")
        var api_pass: String,
        @SerializedName("loginid")
        var loginid: String?  = "",
        @SerializedName("childid")
        var childid: String? = "",
        @SerializedName("ayear")
        var ayear: String? = "",
        @SerializedName("Downloading")
        var isDownloading: Boolean? = false
)
