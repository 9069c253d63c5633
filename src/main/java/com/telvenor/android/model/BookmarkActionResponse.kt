/*
 * Gson-mapped reply extending BaseResponse whose Bookmark flag defaults to false in the
 * constructor.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BookmarkActionResponse(

    @SerializedName("Bookmark")
    val bookmark: Boolean? = false

) : BaseResponse() {
    override fun toString(): String {
        return "BookmarkActionRS(bookmark=$bookmark)"
    }
}
