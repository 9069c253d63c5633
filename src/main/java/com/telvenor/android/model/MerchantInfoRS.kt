/*
 * Gson response whose Records object, not an array, fills the nullable merchant detail.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MerchantInfoRS(
    @SerializedName("Records")
    val records: MerchantDetail? = null
) : BaseResponse()
