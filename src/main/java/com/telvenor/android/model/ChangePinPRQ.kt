/*
 * Request body for changing a PIN. Each property is sent under the key in its SerializedName
 * annotation, so several Kotlin names differ from the wire keys: id goes out as loginid, oldPin as
 * currentpin and renewPin as confirmnewpin.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ChangePinPRQ(
    @SerializedName("act")
    var act: String,
    @SerializedName("api_key")
    var apiKey: String,
    @SerializedName("api_pass")
    var apiPass: String,
    @SerializedName("imei")
    var imei: String,
    @SerializedName("loginid")
    var id: String,
    @SerializedName("currentpin")
    var oldPin: String,
    @SerializedName("newpin")
    var newPin: String,
    @SerializedName("confirmnewpin")
    var renewPin: String
) {
    /**
     * The labels mostly follow the JSON keys, but id, oldpin and renewpin match neither the key
     * nor the property name exactly.
     */
    override fun toString(): String {
        return "ChangePinPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, imei=$imei, id=$id, oldpin=$oldPin, newpin=$newPin, renewpin=$renewPin)"
    }
}
