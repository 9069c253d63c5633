/*
 * Membership card reply: BaseResponse plus the request reference number, read from req_ref_num.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MembershipCardResponse(
    @SerializedName("req_ref_num")
    var reqRefCode: String? = ""
) : BaseResponse()
