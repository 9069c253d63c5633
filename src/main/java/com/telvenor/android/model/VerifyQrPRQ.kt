package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for QR verification API; property userProfileId is sent as loginid, alongside merchantId
 * and qr.
 */
data class VerifyQrPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("api_pass")
    val apiPass: String,
    @SerializedName("loginid")
    val userProfileId: String,
    @SerializedName("merchantid")
    val merchantId: String,
    @SerializedName("qr_code")
    val qr: String
)
