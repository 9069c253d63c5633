package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request for a new one-time password: the session's auth key, sent as auth_key.
 */
data class ResendOtpRequest(
    @SerializedName("auth_key")
    val authKey: String
)
