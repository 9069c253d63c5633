package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for sharing a card; only the SerializedName keys reach the JSON.
 */
data class ShareCardPRQ(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("api_pass")
    var apiPass: String,
    @SerializedName("loginid")
    var loginId: String,
    @SerializedName("cardid")
    var cardId: String,
    @SerializedName("shareid")
    var shareId: String
) {
    /**
     * Labels follow the JSON keys rather than the property names.
     */
    override fun toString(): String {
        return "ShareCardPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, loginid=$loginId, cardid=$cardId, shareid=$shareId)"
    }
}
