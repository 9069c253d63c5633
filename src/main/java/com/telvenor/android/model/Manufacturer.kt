/*
 * Gson-mapped manufacturer entry that can also be passed between Android components as a
 * Parcelable. Equality and hashing are written by hand over all three fields. The parcel writes
 * and reads those fields in one fixed order: id, brand id, title.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Manufacturer (

    @SerializedName("bcat_id")
    val bcatId: String? = "",

    @SerializedName("bcat_brand_id")
    val bcatBrandId: String? = "",

    @SerializedName("bcat_title")
    val bcatTitle: String? = ""

) : Parcelable{

    /**
     * Two instances are equal only when all three fields match, with two nulls counting as a
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Manufacturer) return false

        if (bcatId != other.bcatId) return false
        if (bcatBrandId != other.bcatBrandId) return false
        if (bcatTitle != other.bcatTitle) return false

        return true
    }

    /**
     * Combines the three hashes with multiplier 31 and 0 for null, so objects equal under equals
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = bcatId?.hashCode() ?: 0
        result = 31 * result + (bcatBrandId?.hashCode() ?: 0)
        result = 31 * result + (bcatTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Manufacturer(" +
                "bcatId=$bcatId," +
                " bcatBrandId=$bcatBrandId," +
                " bcatTitle=$bcatTitle" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bcatId)
        parcel.writeString(bcatBrandId)
        parcel.writeString(bcatTitle)
    }

    companion object CREATOR : Parcelable.Creator<Manufacturer> {
        /**
         * Reads the strings in the order writeToParcel wrote them; reordering either side would
         * put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): Manufacturer {
            return Manufacturer(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Manufacturer?> {
            return arrayOfNulls(size)
        }
    }

}
