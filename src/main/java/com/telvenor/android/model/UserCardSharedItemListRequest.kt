package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for items shared on one card; loginid and cardid identify the user and card.
 */
data class UserCardSharedItemListRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("loginid")
    val loginid: String,
    @SerializedName("cardid")
    val cardid: String
)
