package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

//Request parameters serialized to json for the deposit alert list
data class DepositAlertRequest(
    @SerializedName("act")
    val operationName:String,
    @SerializedName("api_key")
    val clientId:String,
    @SerializedName("api_pass")
    val clientSecret:String,
    @SerializedName("imei")
    val deviceID:String,
    @SerializedName("loginid")
    val loginId:String,
    @SerializedName("code")
    val phone:String,
    @SerializedName("status")
    val depositStatus:String,
    @SerializedName("Downloading")
    val downloading:Boolean? = false
)
{
    /**
     * The label reads DepositAlertListPRQ rather than the class name, and every field, including
     * clientId and clientSecret, is printed wherever this string is logged.
     */
    override fun toString(): String {
        return "DepositAlertListPRQ(operationName=$operationName, clientId=$clientId, clientSecret=$clientSecret, deviceID=$deviceID, loginId=$loginId, phone=$phone, depositStatus=$depositStatus, downloading=$downloading)"
    }
}
