package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Merchant lookup request; code is required, non-null text sent with the API credentials.
 */
data class MerchantInfoPRQ(
    @SerializedName("act")
    var tx: String,
    @SerializedName("api_key")
    var ch: String,
    @SerializedName("api_pass")
    var ts: String,
    @SerializedName("searchtext")
    var code: String
)
