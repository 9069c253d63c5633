package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Login response whose Records object maps to user; null when the key is absent.
 */
data class LoginUserResponse (
        @SerializedName("Records")
        var user: User? = null,
        // Given when the account is in use on another device; LoginIssueActivity sends it back.
        @SerializedName("agdevice_code")
        var agDeviceCode: String? = null
) : BaseResponse()
