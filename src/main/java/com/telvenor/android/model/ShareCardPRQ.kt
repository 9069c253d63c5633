/*
 * Request body for sharing a card with a recipient. The JSON keys differ from the property names:
 * userProfileId is sent as loginid, cardRegId as cardid and sharedRecipientId as shareid.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ShareCardPRQ(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("api_pass")
    var apiPass: String,
    @SerializedName("loginid")
    var userProfileId: String,
    @SerializedName("cardid")
    var cardRegId: String,
    @SerializedName("shareid")
    var sharedRecipientId: String
) {
    /**
     * Uses the JSON key names as labels, not the property names.
     */
    override fun toString(): String {
        return "ShareCardPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, loginid=$userProfileId, cardid=$cardRegId, shareid=$sharedRecipientId)"
    }
}
