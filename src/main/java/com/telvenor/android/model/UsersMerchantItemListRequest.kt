package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for a merchant item list; isDownloading defaults to false and is sent under the
 * "Downloading" key.
 */
data class UsersMerchantItemListRequest(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("loginid") var loginid: String,
    @SerializedName("Downloading") var isDownloading: Boolean? = false
)
