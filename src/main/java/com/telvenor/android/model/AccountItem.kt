/*
 * Gson-mapped account record whose toString builds the display text from its code and organisation
 * fields.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AccountItem(

    @SerializedName("accointid")
    val accountId: String? = "",

    @SerializedName("accointcode")
    val accountCode: String? = "",

    @SerializedName("orgname")
    val orgName: String? = "",

    @SerializedName("orgcode")
    val orgCode: String? = ""

) {
    override fun toString(): String {
        // Only a non-empty accountId gives "accountCode - orgCode - orgName"; a null or empty id
        // gives the fixed "Select Account" text instead.
        return if (accountId?.isNotEmpty() == true){
            "$accountCode - $orgCode - $orgName"
        }
        else
            "Select Account"
    }
}
