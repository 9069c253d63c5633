/*
 * Carries a photo change request as a Gson body keyed by the SerializedName values, with
 * value-based equals, hashCode and toString over all six properties.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null vals, so the object cannot change after construction, and hashCode
 * calls each field's hashCode without a null check.
 */
class ChangePhotoPRQ(@SerializedName("act") val act: String,
                     @SerializedName("api_key") val apiKey: String,
                     @SerializedName("api_pass") val apiPass: String,
                     @SerializedName("imei") val imei: String,
                     @SerializedName("loginid") val id: String,
                     @SerializedName("photo") val photo: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePhotoPRQ) return false

        if (act != other.act) return false
        if (apiKey != other.apiKey) return false
        if (apiPass != other.apiPass) return false
        if (imei != other.imei) return false
        if (id != other.id) return false
        if (photo != other.photo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = act.hashCode()
        result = 31 * result + apiKey.hashCode()
        result = 31 * result + apiPass.hashCode()
        result = 31 * result + imei.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints apiKey and apiPass in full, and prints photo whole however long that string is.
        return "ChangePhotoPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, imei=$imei, id=$id, photo=$photo)"
    }


}
