/*
 * Response that Gson fills from a lowercase records key; a missing key leaves an empty list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ManufacturerListResponse(
    @SerializedName("records") var records: List<Manufacturer>? = emptyList()
) : BaseResponse() {
    override fun toString(): String {
        return "ManufacturerListRS(records=$records)"
    }
}
