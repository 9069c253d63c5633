package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body. The property id is sent under the key "loginid", not "id".
 */
data class DepositAlertDetailRequest(
    @SerializedName("act") val act: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_pass") val apiPass: String,
    @SerializedName("imei") val imei: String,
    @SerializedName("loginid") val id: String,
    @SerializedName("depositid") val depositId: String,
) {
    /**
     * Every field, api_pass included, is printed under the DepositAlertDetailPRQ label.
     */
    override fun toString(): String =
        "DepositAlertDetailPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, imei=$imei, id=$id" +
            ", depositid=$depositId)"
}
