/*
 * Gson-mapped user profile on BaseResponse, with derived getters for a display name and a phone
 * number masked for display.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("loginid") var loginId: String? = "",
    @SerializedName("accountid") var accountId: String? = "",
    @SerializedName("firstname") var firstname: String? = "",
    @SerializedName("surname") var surname: String? = "",
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("image") var image: String? = "",
    @SerializedName("is_agent") var is_agent: String? = "",
    @SerializedName("lat") var lat: String? = "",
    @SerializedName("lon") var lon: String? = "",
    @SerializedName("login_expdate") var login_expdate: String? = "",
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("countryID") var countryID: String? = "",
    @SerializedName("country") var country: String? = "",
    @SerializedName("signature") var signature: String? = "",
    @SerializedName("signature_fullname") var signature_fullname: String? = "",
    // The session key of the api/ calls (OTP resend, change password), given with a verified number.
    @SerializedName("auth_key") var authKey: String? = ""
) : BaseResponse() {

    /**
     * A null firstname or surname shows up as the text null, because nullable string concatenation
     * does not skip nulls.
     */
    val fullName: String
        get() = firstname + " " + surname

    // Hides all but the last four digits of the phone number
    val maskedPhone: String get() {
        // A null phone starts as an empty string, and an empty phone is returned as it is.
        var maskedPhone: String? = phone ?: ""
        if (phone != null && phone!!.isNotEmpty()) {
            // For example, phone 5551234567 gives XXXXXXX4567: always seven X characters, whatever
            // the number's length, then its last four characters.
            maskedPhone = "XXXXXXX" + phone!!.substring(phone!!.length - 4, phone!!.length)
        }
        return maskedPhone ?: ""
    }

}
