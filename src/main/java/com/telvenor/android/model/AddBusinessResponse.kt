/*
 * Holds the Records string from a Gson-parsed reply and extends BaseResponse.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddBusinessResponse(@SerializedName("Records") val records: String? = ""): BaseResponse() {
    override fun toString(): String {
        return "AddBusinessRS(records=$records)"
    }
}
