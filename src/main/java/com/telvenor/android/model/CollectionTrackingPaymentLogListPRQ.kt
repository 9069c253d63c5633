package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request for one collection's payment log; the loginid key fills the property named id.
 */
data class CollectionTrackingPaymentLogListPRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("imei") var imei: String,
    @SerializedName("loginid") var id: String,
    @SerializedName("code") var code: String,
    @SerializedName("collectionid") var collectionid: String,
    @SerializedName("Downloading") var isDownloading: Boolean? = false
)
