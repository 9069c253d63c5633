/*
 * Request body whose act, api_key, api_pass and catid keys are required strings, with a
 * Downloading flag that defaults to false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorProductItemListPRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("catid") var catid: String,
    @SerializedName("Downloading") var isDownloading: Boolean? = false
)
