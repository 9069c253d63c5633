package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for QR verification API; property userProfileId is sent as loginid, alongside merchantId
 * and qr.
 */
data class VerifyQrPRQ(
    @SerializedName("act")
    val tx: String,
    @SerializedName("api_key")
    val ch: String,
    @SerializedName("api_pass")
    val ts: String,
    @SerializedName("loginid")
    val userProfileId: String,
    @SerializedName("merchantid")
    val merchantId: String,
    @SerializedName("qr_code")
    val qr: String
)
