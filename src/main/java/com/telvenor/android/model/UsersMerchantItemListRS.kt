/*
 * Response that extends BaseResponse and carries a balance string plus the UsersMerchant records
 * from the Records array.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UsersMerchantItemListRS(
    @SerializedName("balance")
    var balance: String? = "",

    @SerializedName("Records")
    val records: List<UsersMerchant>? = listOf()
) : BaseResponse()
