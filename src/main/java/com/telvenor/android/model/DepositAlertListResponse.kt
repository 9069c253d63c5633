/*
 * Deposit alert list reply: pending, completed and rejected arrive as strings, empty by default,
 * beside the DepositAlert records.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class DepositAlertListResponse(

        @SerializedName("pending")
        val pending: String? = "",

        @SerializedName("completed")
        val completed: String? = "",

        @SerializedName("rejected")
        val rejected: String? = "",

        @SerializedName("Records")
        var records: List<DepositAlert>? = emptyList()

): BaseResponse()
