/*
 * Request body for a card PIN change; Gson sends each property under the JSON key named in its
 * annotation.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Several properties go out under different keys: userProfileId as loginid, cardRegId as cardid,
 * oldPin as currentpin and confirm as confirmnewpin.
 */
data class CardPinChangePRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("loginid")
    val userProfileId: String,
    @SerializedName("cardid")
    val cardRegId: String,
    @SerializedName("currentpin")
    val oldPin: String,
    @SerializedName("newpin")
    val newPin: String,
    @SerializedName("confirmnewpin")
    val confirm: String
)
