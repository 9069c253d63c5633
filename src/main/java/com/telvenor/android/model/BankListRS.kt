/*
 * Maps the response's Records array onto records, alongside the fields inherited from
 * BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BankListRS(

    @field:SerializedName("Records")
    var records: List<BankInfo>? = emptyList()

) : BaseResponse()
