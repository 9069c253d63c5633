package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("loginid") var user_id: String? = "",
    @SerializedName("accountid") var user_code: String? = "",
    @SerializedName("firstname") var firstname: String? = "",
    @SerializedName("surname") var surname: String? = "",
    @SerializedName("phone") var telephone: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("image") var photo: String? = "",
    @SerializedName("is_agent") var is_agent: String? = "",
    @SerializedName("lat") var lat: String? = "",
    @SerializedName("lon") var lon: String? = "",
    @SerializedName("login_expdate") var login_expdate: String? = "",
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("countryID") var countryID: String? = "",
    @SerializedName("country") var country: String? = "",
    @SerializedName("signature") var signature: String? = "",
    @SerializedName("signature_fullname") var signature_fullname: String? = ""
) : BaseResponse() {

    /**
     * Joined with one space, e.g. "Ann" and "Lee" give "Ann Lee".
     */
    fun getFullName(): String {
        return firstname + " " + surname
    }

    // Hides all but the last four digits of the phone number
    fun getMaskedPhone(): String {
        // Null or empty phone numbers come back as an empty string.
        var maskedPhone: String? = telephone ?: ""
        if (telephone != null && telephone!!.isNotEmpty()) {
            // Keeps only the last four characters behind seven X's, e.g. "0712345678" becomes
            // "XXXXXXX5678".
            maskedPhone = "XXXXXXX" + telephone!!.substring(telephone!!.length - 4, telephone!!.length)
        }
        return maskedPhone ?: ""
    }

}
