package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request to validate an invitation code; all four fields are required at construction.
 */
data class ValidateInvitationCodeRequest (
        @SerializedName("act")
        var act: String,
        @SerializedName("api_key")
        var api_key: String,
        @SerializedName("api_pass")
        var api_pass: String,
        @SerializedName("code")
        var code: String
)
