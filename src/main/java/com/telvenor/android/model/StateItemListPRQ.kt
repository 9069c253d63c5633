package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the Downloading flag under a capitalized key; it is optional and defaults to false.
 */
data class StateItemListPRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("Downloading") var isDownloading: Boolean? = false,
)
