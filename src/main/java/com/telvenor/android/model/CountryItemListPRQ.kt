/*
 * Request body that renames its properties to the JSON keys act, api_key and api_pass. Downloading
 * is nullable and defaults to false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CountryItemListPRQ(
    @SerializedName("act")
    var type: String,
    @SerializedName("api_key")
    var userkey: String,
    @SerializedName("api_pass")
    var authcode: String,
    @SerializedName("Downloading")
    var isDownloading: Boolean? = false
)
