/*
 * Holds a bank's id and name read from JSON by Gson, and shows as the name.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BankInfo(
        @SerializedName("bankid")
        var bankId: String?  = "",
        @SerializedName("bankname")
        var bankName: String? = ""
) {
    override fun toString(): String {
        // A null name gives an empty string instead of the text "null".
        return bankName ?: "";
    }
}
