/*
 * Gson request body whose Kotlin names type, userkey and authcode map to the JSON keys act,
 * api_key and api_pass, plus a Downloading flag that defaults to false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class StateItemListPRQ(
    @SerializedName("act") var type: String,
    @SerializedName("api_key") var userkey: String,
    @SerializedName("api_pass") var authcode: String,
    @SerializedName("Downloading") var downloading: Boolean? = false,
)
