/*
 * Gson body asking for a saving account's payment log: like the loan request but with savingid;
 * loginid is taken from property id and Downloading is false by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class TrackingPaymentLogListRequest(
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
    @SerializedName("savingid")
    var savingId: String,
    @SerializedName("Downloading")
    var isDownloading: Boolean? = false
)
