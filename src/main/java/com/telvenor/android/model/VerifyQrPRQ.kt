package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for QR verification API; property loginId is sent as loginid, alongside merchantid
 * and qr_code.
 */
data class VerifyQrPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("loginid")
    val loginId: String,
    @SerializedName("merchantid")
    val merchantid: String,
    @SerializedName("qr_code")
    val qr_code: String
)
