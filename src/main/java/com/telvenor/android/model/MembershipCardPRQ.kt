package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for membership card API, carrying the scanned QR code with user organisation and
 * account ids.
 */
data class MembershipCardPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("qr_code")
    val qr_code: String,
    @SerializedName("user_org_id")
    val user_org_id: String,
    @SerializedName("user_account_id")
    val user_account_id: String
)
