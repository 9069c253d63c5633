/*
 * Gson response model adding a prop_id field, empty by default, to BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddValuableValidateRS(
    @SerializedName("prop_id") var prop_id: String? = "",
) : BaseResponse()
