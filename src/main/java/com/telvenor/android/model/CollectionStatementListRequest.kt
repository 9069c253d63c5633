package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name loginId is sent as "loginid". downloading defaults to false and is sent under the
 * capitalised key "Downloading".
 */
data class CollectionStatementListRequest(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("api_pass")
    var apiPass: String,
    @SerializedName("imei")
    var imei: String,
    @SerializedName("loginid")
    var loginId: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("collectionid")
    var collectionId: String,
    @SerializedName("Downloading")
    var downloading: Boolean? = false
)
