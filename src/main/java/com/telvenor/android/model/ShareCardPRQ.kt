package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for sharing a card; only the SerializedName keys reach the JSON.
 */
data class ShareCardPRQ(
    @SerializedName("act")
    var tx: String,
    @SerializedName("api_key")
    var ch: String,
    @SerializedName("api_pass")
    var ts: String,
    @SerializedName("loginid")
    var userProfileId: String,
    @SerializedName("cardid")
    var cardRegId: String,
    @SerializedName("shareid")
    var sharedRecipientId: String
) {
    /**
     * Labels follow the JSON keys rather than the property names.
     */
    override fun toString(): String {
        return "ShareCardPRQ(tx=$tx, api_key=$ch, api_pass=$ts, loginid=$userProfileId, cardid=$cardRegId, shareid=$sharedRecipientId)"
    }
}
