/*
 * Gson body asking for one loan's payment log: API key and pass, device IMEI, login id and code,
 * and the loan id. The JSON key loginid comes from property id, and Downloading is sent as false
 * unless the caller sets it.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoansTrackingPaymentLogRequest(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("imei") var imei: String,
    @SerializedName("loginid") var id: String,
    @SerializedName("code") var code: String,
    @SerializedName("loanid") var loanid: String,
    @SerializedName("Downloading") var isDownloading: Boolean? = false
)
