/*
 * Carries one shared-card record that is parsed from JSON through Gson and passed between Android
 * components as a Parcelable, with no Room table of its own. All eleven properties are nullable
 * strings with empty-string defaults. writeToParcel and createFromParcel must keep the same field
 * order because the Parcel is read back by position.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserCardSharedItem(
    @SerializedName("card")
    val card: String? = "",
    @SerializedName("loginid")
    val loginid: String? = "",
    @SerializedName("photo")
    val photo: String? = "",
    @SerializedName("photoLocal")
    val photoLocal: String? = "",
    @SerializedName("sharecardid")
    val sharecardid: String? = "",
    @SerializedName("sharewith")
    val sharewith: String? = "",
    @SerializedName("merchantcode")
    val merchantcode: String? = "",
    @SerializedName("merchantname")
    val merchantname: String? = "",
    @SerializedName("sharebyname")
    val sharebyname: String? = "",
    @SerializedName("sharebyphoto")
    val sharebyphoto: String? = "",
    @SerializedName("sharebyphotoLocal")
    val sharebyphotoLocal: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field as a string in declaration order; null values are written as null and
     * come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card)
        parcel.writeString(loginid)
        parcel.writeString(photo)
        parcel.writeString(photoLocal)
        parcel.writeString(sharecardid)
        parcel.writeString(sharewith)
        parcel.writeString(merchantcode)
        parcel.writeString(merchantname)
        parcel.writeString(sharebyname)
        parcel.writeString(sharebyphoto)
        parcel.writeString(sharebyphotoLocal)
    }

    /**
     * Rebuilds the item by reading the strings back in the order they were written; reordering
     * either side shifts every later field.
     */
    companion object CREATOR : Parcelable.Creator<UserCardSharedItem> {
        override fun createFromParcel(parcel: Parcel): UserCardSharedItem {
            return UserCardSharedItem(
                card = parcel.readString(),
                loginid = parcel.readString(),
                photo = parcel.readString(),
                photoLocal = parcel.readString(),
                sharecardid = parcel.readString(),
                sharewith = parcel.readString(),
                merchantcode = parcel.readString(),
                merchantname = parcel.readString(),
                sharebyname = parcel.readString(),
                sharebyphoto = parcel.readString(),
                sharebyphotoLocal = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the given size, used when arrays of items are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<UserCardSharedItem?> {
            return arrayOfNulls(size)
        }
    }
}
