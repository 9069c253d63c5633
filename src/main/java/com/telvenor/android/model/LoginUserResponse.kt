package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Login response whose Records object maps to user; null when the key is absent.
 */
data class LoginUserResponse (
        @SerializedName("Records")
        var user: User? = null
) : BaseResponse()
