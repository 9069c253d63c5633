package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is serialised under its snake_case or lower-case wire name. The optional ids default
 * to empty strings.
 */
data class LoginRequest2(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var apiKey: String,
    @SerializedName("api_pass") var apiPass: String,
    @SerializedName("loginid") var loginId: String,
    @SerializedName("deleteid") var deleteId: String? = "",
    @SerializedName("merchantcode") var merchantCode: String? = ""
) {
    /**
     * Prints every field, including api_key and api_pass.
     */
    override fun toString(): String {
        return "BookmarkItemListPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, loginid=$loginId, deleteid=$deleteId, merchantcode=$merchantCode)"
    }
}
