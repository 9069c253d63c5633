/*
 * Wraps a list of SchoolItem records read from the capitalized Records key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolItemListResponse(
    @SerializedName("Records") var records: List<SchoolItem>? = listOf()
) : BaseResponse() {
    override fun toString(): String = "SchoolItemListRS(records=$records)"
}
