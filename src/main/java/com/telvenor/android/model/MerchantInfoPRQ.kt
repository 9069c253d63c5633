package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Merchant lookup request; code is required, non-null text sent with the API credentials.
 */
data class MerchantInfoPRQ(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("api_pass")
    var apiPass: String,
    @SerializedName("searchtext")
    var code: String
)
