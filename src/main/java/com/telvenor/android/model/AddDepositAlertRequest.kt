package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddDepositAlertRequest(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("loginid")
    var id: String,
    @SerializedName("scheme")
    var scheme: String,
    @SerializedName("accointid")
    var accointid: String? = "",
    @SerializedName("bankid")
    var bankid: String? = "",
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("amount")
    var amount: String? = "",
    @SerializedName("note")
    var note: String? = "",
    @SerializedName("slip")
    var slip: String? = ""
)
