package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is serialised under its snake_case or lower-case wire name. The optional ids default
 * to empty strings.
 */
data class BookmarkRequest(
    @SerializedName("act") var tx: String,
    @SerializedName("api_key") var ch: String,
    @SerializedName("api_pass") var ts: String,
    @SerializedName("loginid") var userProfileId: String,
    @SerializedName("deleteid") var deleteId: String? = "",
    @SerializedName("merchantcode") var merchantCode: String? = ""
) {
    /**
     * Prints every field, including api_key and api_pass.
     */
    override fun toString(): String {
        return "BookmarkItemListPRQ(tx=$tx, api_key=$ch, api_pass=$ts, loginid=$userProfileId, deleteid=$deleteId, merchantcode=$merchantCode)"
    }
}
