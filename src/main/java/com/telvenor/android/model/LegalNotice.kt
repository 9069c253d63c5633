/*
 * Id, name and text record read by Gson; all three default to empty strings when their keys are
 * absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LegalNotice(
    @SerializedName("id") var id: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("text") var text: String? = ""
) {
    override fun toString(): String {
        return "LegalNotice(id=$id, name=$name, text=$text)"
    }
}
