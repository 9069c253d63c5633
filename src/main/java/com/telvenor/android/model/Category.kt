/*
 * Holds a category id and title parsed from the JSON keys cat_id and cat_title, and passes them
 * between Android components as a Parcelable by writing and reading both strings in the same
 * order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
        @SerializedName("cat_id")
        val catId: String? = "",

        @SerializedName("cat_title")
        val catTitle: String? = ""
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catId)
        parcel.writeString(catTitle)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Kotlin evaluates arguments left to right, so the first string read becomes catId,
            // matching the order writeToParcel writes them.
            return Category(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
