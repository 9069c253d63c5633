package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson body for a card limitAmount request; the SerializedName values are the wire keys and must not be
 * renamed.
 */
data class CardSettingRequest(
    @SerializedName("act") val tx: String,
    @SerializedName("api_key") val ch: String,
    @SerializedName("api_pass") val ts: String,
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
        "CardSettingPRQ(tx=" + tx + ", api_key=" + ch + ", api_pass=" + ts + ", loginid=" + userProfileId +
            ", cardid=" + cardRegId + ", limittype=" + limitType + ", limitAmount=" + limitAmount + ", askPin=" + askPin + ")"
}
