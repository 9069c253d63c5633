package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null, so bcat_id must be supplied even when empty.
 */
data class ManufacturerListRequest(

    @SerializedName("act")
    var type: String,
    @SerializedName("api_key")
    var userkey: String,
    @SerializedName("api_pass")
    var authcode: String,
    @SerializedName("brand_id")
    var bcat_id: String
)
