/*
 * Gson-mapped reply extending BaseResponse that carries the act value, declared as a non-null
 * String.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class JoinResponse(
    @SerializedName("act")
    val action: String

) : BaseResponse() {
    override fun toString(): String {
        return "JoinKaprotifRS(act=$action)"
    }
}
