/*
 * Response wrapper that adds vendor products, read from the Records key, to BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorProductItemListRS(
    @SerializedName("Records")
    var records: List<VendorProduct>? = emptyList()
) : BaseResponse()
