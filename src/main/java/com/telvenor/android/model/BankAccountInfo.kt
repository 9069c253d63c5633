/*
 * Carries one bank account that Gson reads from JSON, and renders it as display text.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BankAccountInfo(
    @SerializedName("bankid")
    var bankid: String? = "",
    @SerializedName("bankaccountname")
    var bankaccountname: String? = "",
    @SerializedName("bankaccountno")
    var bankaccountno: String? = "",
    @SerializedName("bankname")
    var bankname: String? = ""
) {
    /**
     * A null or empty bankid, as in a default instance, gives "Select Bank"; otherwise the text is
     * the account number, a dash, then the bank name.
     */
    override fun toString(): String =
        if (bankid.isNullOrEmpty()) "Select Bank" else "$bankaccountno - $bankname"
}
