/*
 * Request body that pairs an auth_key with a verification code sent under the key
 * iPhoneVerificationCode.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class OtpVerificationPRQ(
    @SerializedName("auth_key")
    var authKey: String,
    @SerializedName("iPhoneVerificationCode")
    var iPhoneVerificationCode: String
)
