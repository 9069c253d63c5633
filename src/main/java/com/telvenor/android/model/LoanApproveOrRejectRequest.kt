/*
 * Gson request body for approving or rejecting a loan, where each SerializedName gives the JSON
 * key and the loginid key is held in id. savingid defaults to an empty string rather than null, so
 * Gson still writes the key when callers omit it.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoanApproveOrRejectRequest(
    @SerializedName("act") val act: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("api_pass") val apiPass: String,
    @SerializedName("imei") val imei: String,
    @SerializedName("loginid") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: String,
    @SerializedName("loanid") val loanId: String,
    @SerializedName("savingid") val savingId: String? = ""
) {
    override fun toString(): String =
        "LoanApproveOrRejectPRQ(act=" + act + ", api_key=" + apiKey + ", api_pass=" + apiPass + ", imei=" + imei +
            ", id=" + id + ", code=" + code + ", status=" + status + ", loanid=" + loanId +
            ", savingid=" + savingId + ")"
}
