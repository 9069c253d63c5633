/*
 * Lists a user's cards from the Records key along with the active, balance and block values, each
 * kept as a string.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UserCardItemListResponse(
    @SerializedName("active") var active: String? = "",
    @SerializedName("balance") var balance: String? = "",
    @SerializedName("block") var block: String? = "",
    @SerializedName("Records") var records: List<UserCardItem>? = listOf()
) : BaseResponse() {
    override fun toString(): String =
        "UserCardItemListRS(active=$active, balance=$balance, block=$block, records=$records)"
}
