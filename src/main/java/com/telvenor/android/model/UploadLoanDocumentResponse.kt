/*
 * Loan document upload reply: BaseResponse plus one extra1 string, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UploadLoanDocumentResponse(
    @SerializedName("extra1")
    var extra1: String? = ""
) : BaseResponse()
