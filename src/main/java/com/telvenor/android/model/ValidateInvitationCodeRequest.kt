/*
 * Gson body that checks an invitation code, sent as code alongside the action and the API key and
 * pass.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ValidateInvitationCodeRequest (
        @SerializedName("act")
        var act: String,
        @SerializedName("api_key")
        var apiKey: String,
        @SerializedName("api_pass")
        var apiPass: String,
        @SerializedName("code")
        var code: String
)
