/*
 * Request body for a membership card call, sent as JSON through Gson's annotated keys.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * cardRegNo is sent under qr_code, orgId under user_org_id and userAccountId under
 * user_account_id.
 */
data class MembershipCardPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("qr_code")
    val cardRegNo: String,
    @SerializedName("user_org_id")
    val orgId: String,
    @SerializedName("user_account_id")
    val userAccountId: String
)
