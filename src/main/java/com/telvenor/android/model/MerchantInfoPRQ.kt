package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Merchant lookup request; searchtext is required, non-null text sent with the API credentials.
 */
data class MerchantInfoPRQ(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var api_key: String,
    @SerializedName("api_pass")
    var api_pass: String,
    @SerializedName("searchtext")
    var searchtext: String
)
