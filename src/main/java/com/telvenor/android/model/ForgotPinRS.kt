/*
 * Holds the act value of a forgot-PIN response on top of BaseResponse, and equals and hashCode
 * compare only act, not any state this class inherits.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

class ForgotPinRS(@SerializedName("act") val act: String) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotPinRS) return false

        if (act != other.act) return false

        return true
    }

    override fun hashCode(): Int {
        return act.hashCode()
    }

    override fun toString(): String {
        return "ForgotPinRS(act=$act)"
    }


}
