package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request for the country list; the optional isDownloading flag goes out under the JSON key
 * "Downloading".
 */
data class CountryItemListPRQ(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var api_key: String,
    @SerializedName("api_pass")
    var api_pass: String,
    @SerializedName("Downloading")
    var isDownloading: Boolean? = false
)
