/*
 * Wraps a list of Model records read from the lowercase records key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ModelListResponse(
    @SerializedName("records") val records: List<Model>? = emptyList()
) : BaseResponse() {
    override fun toString(): String = "ModelListRS(records=$records)"
}
