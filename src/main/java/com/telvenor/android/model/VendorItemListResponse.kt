/*
 * Vendor item list reply: BaseResponse plus the items under Records, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorItemListResponse(
    @SerializedName("Records")
    var records: List<VendorItem>? = emptyList()
) : BaseResponse()
