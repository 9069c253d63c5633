/*
 * Share card reply: BaseResponse plus the customer info under Records, null when absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ShareCardResponse(
        @SerializedName("Records")
        val records: ShareCardCustomerInfo? = null
) : BaseResponse()
