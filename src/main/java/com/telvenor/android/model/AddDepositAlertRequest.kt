/*
 * Gson request body for adding a deposit alert. The six identifying fields are required, while
 * account, bank, date, amount, note and slip default to empty strings and are sent that way when
 * left unset.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * accountId goes out under the key "accointid".
 */
data class AddDepositAlertRequest(
    @SerializedName("act")
    val operationName: String,
    @SerializedName("api_key")
    val clientId: String,
    @SerializedName("api_pass")
    val clientSecret: String,
    @SerializedName("imei")
    val deviceID: String,
    @SerializedName("loginid")
    var loginId: String,
    @SerializedName("scheme")
    var scheme: String,
    @SerializedName("accointid")
    var accountId: String? = "",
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
