/*
 * PIN change reply whose Records hold VendorItem entries, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardPinChangeResponse(
    @SerializedName("Records")
    var records: List<VendorItem>? = emptyList()
) : BaseResponse()
