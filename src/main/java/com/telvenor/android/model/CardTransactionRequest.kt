/*
 * Request body asking for one card's transactions; userProfileId and cardRegId are sent under the
 * keys loginid and cardid.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardTransactionRequest(
    @SerializedName("act") val act: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_pass") val apiPass: String,
    @SerializedName("loginid") val userProfileId: String,
    @SerializedName("cardid") val cardRegId: String,
    @SerializedName("Downloading") val isDownload: Boolean? = false
) {
    /**
     * Prints every field, api_pass included, under a label that differs from the class name.
     */
    override fun toString(): String =
        "CardTransactionItemListPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, loginid=$userProfileId" +
            ", cardid=$cardRegId, isDownload=$isDownload)"
}
