/*
 * Gson response model holding a Records list of VendorItem, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardStatusChangeRS(
    @SerializedName("Records") var records: List<VendorItem>? = emptyList(),
) : BaseResponse()
