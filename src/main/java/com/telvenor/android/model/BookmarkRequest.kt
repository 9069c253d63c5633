/*
 * Gson request body mapping each property to a lowercase JSON key such as loginid; deleteId and
 * merchantCode default to empty strings, so callers may omit them and still send empty values
 * rather than nulls.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BookmarkRequest(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var apiKey: String,
    @SerializedName("api_pass") var apiPass: String,
    @SerializedName("loginid") var userProfileId: String,
    @SerializedName("deleteid") var deleteId: String? = "",
    @SerializedName("merchantcode") var merchantCode: String? = ""
) {
    override fun toString(): String {
        return "BookmarkItemListPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, loginid=$userProfileId, deleteid=$deleteId, merchantcode=$merchantCode)"
    }
}
