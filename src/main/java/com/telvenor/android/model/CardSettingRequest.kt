package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson body for a card limitAmount request; the SerializedName values are the wire keys and must not be
 * renamed.
 */
data class CardSettingRequest(
    @SerializedName("act") val act: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_pass") val apiPass: String,
    @SerializedName("loginid") val userProfileId: String,
    @SerializedName("cardid") val cardRegId: String,
    @SerializedName("limittype") val limitType: String,
    @SerializedName("limit") val limitAmount: String,
    @SerializedName("afcp") val askPin: String
) {
    /**
     * This prints the api_key and api_pass values, so any log of the object carries them.
     */
    override fun toString(): String =
        "CardSettingPRQ(act=" + act + ", api_key=" + apiKey + ", api_pass=" + apiPass + ", loginid=" + userProfileId +
            ", cardid=" + cardRegId + ", limittype=" + limitType + ", limitAmount=" + limitAmount + ", askPin=" + askPin + ")"
}
