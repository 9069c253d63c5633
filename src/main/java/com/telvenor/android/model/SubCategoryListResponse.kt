/*
 * Gson-mapped subcategory list reply; records, msg and Status default to an empty list, empty text
 * and false, but stay nullable types.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SubCategoryListResponse(

        @SerializedName("records")
        val records: List<SubCategory>? = emptyList(),

        @SerializedName("msg")
        val msg: String? = "",

        @SerializedName("Status")
        val status: Boolean? = false

) {
    override fun toString(): String {
        return "SubCategoryListRS(records=$records, msg=$msg, status=$status)"
    }
}
