package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for lodgement list. Downloading defaults to false and is serialized under key
 * Downloading, not isDownloading.
 */
data class KopratifBankInfoLodgementRequest(

        @SerializedName("act")
        val act: String,

        @SerializedName("api_key")
        val api_key: String,

        @SerializedName("api_pass")
        val api_pass: String,

        @SerializedName("imei")
        val imei: String,

        @SerializedName("OrganisationID")
        val OrganisationID: String,

        @SerializedName("Downloading")
        val isDownloading: Boolean? = false
)
