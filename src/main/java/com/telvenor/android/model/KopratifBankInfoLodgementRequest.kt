package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for lodgement list. Downloading defaults to false and is serialized under key
 * Downloading, not isDownload.
 */
data class KopratifBankInfoLodgementRequest(

        @SerializedName("act")
        val act: String,

        @SerializedName("api_key")
        val apiKey: String,

        @SerializedName("api_pass")
        val apiPass: String,

        @SerializedName("imei")
        val deviceId: String,

        @SerializedName("OrganisationID")
        val orgId: String,

        @SerializedName("Downloading")
        val isDownload: Boolean? = false
)
