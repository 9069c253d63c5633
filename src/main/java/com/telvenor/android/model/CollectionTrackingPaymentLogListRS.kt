/*
 * Response wrapper that adds a Records list of payment log items to BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CollectionTrackingPaymentLogListRS(
    @SerializedName("Records")
    var records: List<CollectionPaymentLogItem>? = emptyList()
) : BaseResponse()
