/*
 * Parsed loan statement: total in, total out and balance arrive as strings, with entries under
 * "Records".
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoansStatementListRS(

  @SerializedName("TotalIN") var totalIn: String? = "",
  @SerializedName("TotalOUT") var totalOut: String? = "",
  @SerializedName("Balance") var balance: String? = "",

  @SerializedName("Records") var records: List<LoanStatement>? = listOf()

) : BaseResponse()
