package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for card PIN change API; all fields required, serialized under snake_case or
 * lowercase keys as annotated.
 */
data class CardPinChangePRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("loginid")
    val loginid: String,
    @SerializedName("cardid")
    val cardid: String,
    @SerializedName("currentpin")
    val currentpin: String,
    @SerializedName("newpin")
    val newpin: String,
    @SerializedName("confirmnewpin")
    val confirmnewpin: String
)
