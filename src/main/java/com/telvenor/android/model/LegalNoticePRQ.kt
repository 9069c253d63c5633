package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body; the loginid key fills the property named entity.
 */
data class LegalNoticePRQ(
    @SerializedName("act") var tx: String,
    @SerializedName("api_key") var ch: String,
    @SerializedName("api_pass") var ts: String,
    @SerializedName("loginid") var entity: String
)
