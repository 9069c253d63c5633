package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

//Request parameters serialized to json for the deposit alert list
data class DepositAlertRequest(
    @SerializedName("act")
    val act:String,
    @SerializedName("api_key")
    val api_key:String,
    @SerializedName("api_pass")
    val api_pass:String,
    @SerializedName("imei")
    val imei:String,
    @SerializedName("loginid")
    val id:String,
    @SerializedName("code")
    val code:String,
    @SerializedName("status")
    val status:String,
    @SerializedName("Downloading")
    val isDownloading:Boolean? = false
)
{
    /**
     * The label reads DepositAlertListPRQ rather than the class name, and every field, including
     * api_key and api_pass, is printed wherever this string is logged.
     */
    override fun toString(): String {
        return "DepositAlertListPRQ(act=$act, api_key=$api_key, api_pass=$api_pass, imei=$imei, id=$id, code=$code, status=$status, isDownloading=$isDownloading)"
    }
}
