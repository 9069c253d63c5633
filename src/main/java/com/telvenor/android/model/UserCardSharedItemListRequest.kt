package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for items shared on one card; userProfileId and cardShareId identify the user and card.
 */
data class UserCardSharedItemListRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("loginid")
    val userProfileId: String,
    @SerializedName("cardid")
    val cardShareId: String
)
