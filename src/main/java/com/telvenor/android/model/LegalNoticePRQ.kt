package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; the loginid key fills the property named id.
 */
data class LegalNoticePRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("loginid") var id: String
)
