package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Child payment request; loginid, childid and ayear default to empty strings, Downloading to
 * false.
 */
data class ChildPaymentRequest(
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
