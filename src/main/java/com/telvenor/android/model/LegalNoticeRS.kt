/*
 * Response wrapper that adds legal notices, read from the Records key, to BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LegalNoticeRS(
    @SerializedName("Records")
    val records: List<LegalNotice>? = ArrayList()
) : BaseResponse()
