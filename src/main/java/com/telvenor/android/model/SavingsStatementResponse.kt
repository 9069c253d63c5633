/*
 * Savings statement reply: totals in and out and the balance, all as strings, plus the statement
 * lines under Records.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SavingsStatementResponse(
    @SerializedName("TotalIN")
    var totalIn: String? = "",
    @SerializedName("TotalOUT")
    var totalOut: String? = "",
    @SerializedName("Balance")
    var balance: String? = "",
    @SerializedName("Records")
    var records: List<SavingsStatement>? = emptyList()
) : BaseResponse()
