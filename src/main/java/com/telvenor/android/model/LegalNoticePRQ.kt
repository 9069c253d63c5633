package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; the loginid key fills the property named loginId.
 */
data class LegalNoticePRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var apiKey: String,
    @SerializedName("api_pass") var apiPass: String,
    @SerializedName("loginid") var loginId: String
)
