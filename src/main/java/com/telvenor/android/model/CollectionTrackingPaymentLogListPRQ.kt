package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request for one collection's payment log; the loginid key fills the property named loginId.
 */
data class CollectionTrackingPaymentLogListPRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var apiKey: String,
    @SerializedName("api_pass") var apiPass: String,
    @SerializedName("imei") var imei: String,
    @SerializedName("loginid") var loginId: String,
    @SerializedName("code") var code: String,
    @SerializedName("collectionid") var collectionId: String,
    @SerializedName("Downloading") var downloading: Boolean? = false
)
