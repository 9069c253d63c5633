/*
 * Response adding a nullable id string, read from JSON key "id".
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoanApproveOrRejectRS(
    @SerializedName("id")
    var id: String? = ""
) : BaseResponse()
