/*
 * Response carrying a card's transaction records together with the balance and the in and out
 * totals, all kept as strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardTransactionListResponse(
    @SerializedName("Records") var records: List<CardTransaction>? = listOf(),
    @SerializedName("balance") var balance: String? = "",
    @SerializedName("totalin") var totalIn: String? = "",
    @SerializedName("totalout") var totalOut: String? = ""
) : BaseResponse() {
    /**
     * The printed label differs from the class name, and the totals print as totalIN and totalOUT.
     */
    override fun toString(): String =
        "CardTransactionItemListRS(records=$records, balance=$balance, totalIN=$totalIn, totalOUT=$totalOut)"
}
