/*
 * Request body for the academic-year list; Downloading goes out false unless the caller sets it.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AYearListRequest(
        @SerializedName("act")
        var operation: String,
        @SerializedName("api_key")
        var appId: String,
        @SerializedName("api_pass")
        var appKey: String,
        @SerializedName("Downloading")
        var isDownloading: Boolean? = false
)
