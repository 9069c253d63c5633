/*
 * Gson request for school child records; act, api_key and api_pass are required, while login id,
 * school id and the Downloading flag default to empty or false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolChildItemListPRQ(
        @SerializedName("act")
        var operation: String,
        @SerializedName("api_key")
        var appId: String,
        @SerializedName("api_pass")
        var appKey: String,
        @SerializedName("loginid")
        var loginId: String? = "",
        @SerializedName("schoolid")
        var schoolId: String? = "",
        @SerializedName("Downloading")
        var downloading: Boolean? = false
)
