/*
 * Holds a guarantor loan list response: the pending, approved and rejected values as strings, plus
 * the records list under the JSON key "Records".
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoanItemForGuarantorListRS(
    @SerializedName("pending")
    val pending: String? = "",
    @SerializedName("approved")
    val approved: String? = "",
    @SerializedName("rejected")
    val rejected: String? = "",
    @SerializedName("Records")
    val records: List<LoanItemForGuarantor>? = listOf()
) {
}
