/*
 * Response model extending BaseResponse whose Records key holds a nullable list of bookmark items.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BookmarkItemListRS(
    @SerializedName("Records")
    val records: List<BookmarkItem>?
): BaseResponse()
