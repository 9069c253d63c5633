/*
 * Request body asking for one deposit alert's details; each property is sent under a JSON key that
 * differs from its Kotlin name, such as clientId under api_key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body. The property loginId is sent under the key "loginid", not "id".
 */
data class DepositAlertDetailRequest(
    @SerializedName("act") val operationName: String,
    @SerializedName("api_key") val clientId: String,
    @SerializedName("api_pass") val clientSecret: String,
    @SerializedName("imei") val deviceID: String,
    @SerializedName("loginid") val loginId: String,
    @SerializedName("depositid") val depositID: String,
) {
    /**
     * The labels mix JSON keys such as api_key and depositid with property names such as
     * operationName.
     */
    override fun toString(): String =
        "DepositAlertDetailPRQ(operationName=$operationName, api_key=$clientId, api_pass=$clientSecret, deviceID=$deviceID, loginId=$loginId" +
            ", depositid=$depositID)"
}
