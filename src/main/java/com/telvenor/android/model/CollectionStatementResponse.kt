/*
 * Response model Gson fills from the keys TotalIN, TotalOUT, Balance and Records; amounts stay
 * strings, and since every parameter has a default, keys missing from the JSON leave empty strings
 * or an empty list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CollectionStatementResponse(
    @SerializedName("TotalIN") var totalIn: String? = "",
    @SerializedName("TotalOUT") var totalOut: String? = "",
    @SerializedName("Balance") var balance: String? = "",
    @SerializedName("Records") var records: List<CollectionStatement>? = emptyList()
) : BaseResponse() {
    override fun toString(): String {
        return "CollectionStatementListRS(totalIN=$totalIn, totalOUT=$totalOut, balance=$balance, records=$records)"
    }
}
