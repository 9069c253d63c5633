package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name id is sent as "loginid". isDownloading defaults to false and is sent under the
 * capitalised key "Downloading".
 */
data class CollectionStatementListRequest(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var api_key: String,
    @SerializedName("api_pass")
    var api_pass: String,
    @SerializedName("imei")
    var imei: String,
    @SerializedName("loginid")
    var id: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("collectionid")
    var collectionid: String,
    @SerializedName("Downloading")
    var isDownloading: Boolean? = false
)
