package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for Add Deposit Alert Step 3 API
 */
data class AddDepositAlertStep3RS(
    @SerializedName("accointid")
    val accointid: String? = "",

    @SerializedName("accointcode")
    val accointcode: String? = "",

    @SerializedName("orgname")
    val orgname: String? = "",

    @SerializedName("orgcode")
    val orgcode: String? = ""
) : BaseResponse()
