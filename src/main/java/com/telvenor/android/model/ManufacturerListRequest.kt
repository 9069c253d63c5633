package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null, so brand_id must be supplied even when empty.
 */
data class ManufacturerListRequest(

    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var api_key: String,
    @SerializedName("api_pass")
    var api_pass: String,
    @SerializedName("brand_id")
    var brand_id: String
)
