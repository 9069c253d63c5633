/*
 * Response that extends BaseResponse and carries the LoanStep list read from the JSON Records
 * array.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ApplyLoanStepRS(
    @SerializedName("Records")
    var records: List<LoanStep>? = listOf(),
) : BaseResponse()
