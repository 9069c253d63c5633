/*
 * Gson response model extending BaseResponse that carries a list of bank account records, plus
 * account and organisation id and code strings, each defaulting to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddDepositAlertStep2RS(
    @SerializedName("Records") var records: List<BankAccountInfo>? = listOf(),
    @SerializedName("accointid") var accointid: String? = "",
    @SerializedName("accointcode") var accointcode: String? = "",
    @SerializedName("orgname") var orgname: String? = "",
    @SerializedName("orgcode") var orgcode: String? = ""
) : BaseResponse()
