package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardTransactionRequest(
    @SerializedName("act") val tx: String,
    @SerializedName("api_key") val ch: String,
    @SerializedName("api_pass") val ts: String,
    @SerializedName("loginid") val userProfileId: String,
    @SerializedName("cardid") val cardRegId: String,
    @SerializedName("Downloading") val isDownload: Boolean? = false
) {
    /**
     * The label differs from the class name, and every field, api_pass included, is printed.
     */
    override fun toString(): String =
        "CardTransactionItemListPRQ(tx=$tx, api_key=$ch, api_pass=$ts, loginid=$userProfileId" +
            ", cardid=$cardRegId, isDownload=$isDownload)"
}
