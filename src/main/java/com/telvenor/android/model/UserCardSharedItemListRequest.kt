package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for items shared on one card; userProfileId and cardShareId identify the user and card.
 */
data class UserCardSharedItemListRequest(
    @SerializedName("act")
    val tx: String,
    @SerializedName("api_key")
    val ch: String,
    @SerializedName("api_pass")
    val ts: String,
    @SerializedName("loginid")
    val userProfileId: String,
    @SerializedName("cardid")
    val cardShareId: String
)
