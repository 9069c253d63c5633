package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Same fields and JSON keys as ChildPaymentRequest; only the operation value tells the requests apart.
 */
data class GrandStatementListRequest(
        @SerializedName("act")
        var operation: String,
        @SerializedName("api_key")
        var appId: String,
        @SerializedName("api_pass")
        var appKey: String,
        @SerializedName("loginid")
        var loginId: String?  = "",
        @SerializedName("childid")
        var childId: String? = "",
        @SerializedName("ayear")
        var aYear: String? = "",
        @SerializedName("Downloading")
        var downloading: Boolean? = false
)
