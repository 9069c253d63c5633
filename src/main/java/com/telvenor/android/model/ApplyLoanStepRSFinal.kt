/*
 * Response that extends BaseResponse and adds the savingid value returned by the server.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ApplyLoanStepRSFinal(
    @SerializedName("savingid")
    var savingId: String? = "",
): BaseResponse() {
    /**
     * Prints only savingId and nothing from BaseResponse.
     */
    override fun toString(): String {
        return "ApplyLoanStepRSFinal(savingid=$savingId)"
    }
}
