/*
 * Lodgement list reply: an admin text and KopratifBankInfoLodgement records, both empty by
 * default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BankInfoLodgementList(
    @SerializedName("Admintext")
    var adminText: String? = "",

    @SerializedName("Records")
    var records: List<KopratifBankInfoLodgement>? = listOf()
) : BaseResponse()
