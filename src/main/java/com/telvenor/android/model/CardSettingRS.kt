/*
 * Response whose JSON "Records" array maps onto a nullable VendorItem list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardSettingRS(
    @SerializedName("Records")
    var records: List<VendorItem>? = emptyList()
) : BaseResponse()
