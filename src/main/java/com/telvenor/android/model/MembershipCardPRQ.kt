package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for membership card API, carrying the scanned QR code with user organisation and
 * account ids.
 */
data class MembershipCardPRQ(
    @SerializedName("act")
    val tx: String,
    @SerializedName("api_key")
    val ch: String,
    @SerializedName("api_pass")
    val ts: String,
    @SerializedName("qr_code")
    val cardRegNo: String,
    @SerializedName("user_org_id")
    val orgId: String,
    @SerializedName("user_account_id")
    val imei: String
)
