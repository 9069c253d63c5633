package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Child payment request; loginId, childId and aYear default to empty strings, Downloading to
 * false.
 */
data class ChildPaymentRequest(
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
