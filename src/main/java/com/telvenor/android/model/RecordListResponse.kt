/*
 * Response holding AccountItem entries under the capitalised Records key, which Gson matches
 * case-sensitively.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class RecordListResponse(
    @SerializedName("Records") var records: List<AccountItem>? = emptyList()
) : BaseResponse() {
    override fun toString(): String {
        return "AddDepositAlertStep1RS(records=$records)"
    }
}
