/*
 * Saving accounts list reply: BaseResponse plus the accounts under Records, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SavingAccountListResponse(
    @SerializedName("Records")
    var records: List<SavingAccount>? = emptyList()
) : BaseResponse()
