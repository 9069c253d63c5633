/*
 * Records maps to a single ShareCardCustomerInfo object, and is null when the key is absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ShareCardVerifyRS(

    @field:SerializedName("Records")
    val records: ShareCardCustomerInfo? = null

) : BaseResponse()
