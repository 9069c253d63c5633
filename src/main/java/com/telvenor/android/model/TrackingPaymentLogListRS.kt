/*
 * Response model extending BaseResponse whose Records key holds a list of payment log entries.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class TrackingPaymentLogListRS(
    @SerializedName("Records") var records: List<PaymentLog>? = listOf()
) : BaseResponse()
