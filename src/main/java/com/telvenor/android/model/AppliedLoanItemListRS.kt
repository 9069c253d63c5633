/*
 * Gson target for the applied-loan list response: three status strings plus the "Records" array,
 * each defaulting to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AppliedLoanItemListRS(

  @SerializedName("active") var active: String? = "",
  @SerializedName("completed") var completed: String? = "",
  @SerializedName("closed") var closed: String? = "",

  @SerializedName("Records") var records: List<AppliedLoanItem>? = listOf()

) : BaseResponse()
