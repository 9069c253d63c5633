package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for a merchant item list; isDownload defaults to false and is sent under the
 * "Downloading" key.
 */
data class UsersMerchantItemListRequest(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var apiKey: String,
    @SerializedName("api_pass") var apiPass: String,
    @SerializedName("loginid") var userProfileId: String,
    @SerializedName("Downloading") var isDownload: Boolean? = false
)
