/*
 * Response that extends BaseResponse and holds the loan payment log entries from the JSON Records
 * array.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoansTrackingPaymentLogListRS(
    @SerializedName("Records")
    var records: List<LoansPaymentLogItem>? = listOf(),
): BaseResponse()
