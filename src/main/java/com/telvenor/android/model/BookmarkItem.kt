/*
 * Holds one bookmarked merchant entry that Gson reads from JSON; every field is nullable with no
 * default, so a key absent from the JSON leaves that field null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BookmarkItem(
    @SerializedName("bookmarkid")
    val bookmarkid: String?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("merchantcode")
    val merchantcode: String?,

    @SerializedName("merchantimage")
    val merchantimage: String?,

    @SerializedName("merchantname")
    val merchantname: String?,

    @SerializedName("merchantphone")
    val merchantphone: String?,

    @SerializedName("time")
    val time: String?
)
