/*
 * Describes one country and its currency. It is stored in the country Room table, parsed from JSON
 * by Gson and passed between components as a Parcelable. Its parcel methods write and read the
 * five fields in the same order. The field demonym maps to currency_name and currencySymbol maps
 * to currency_sortname.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Room entity for the country table and also the Gson model; the same names serve as column names
 * and JSON keys. The countryId comes from the server and is not generated locally.
 */
@Entity(tableName = "country")
data class CountryItem(
    @field:SerializedName("id")
    @field:PrimaryKey(autoGenerate = false)
    @field:ColumnInfo(name = "id")
    val countryId: Int,
    @field:SerializedName("name")
    @field:ColumnInfo(name = "name")
    val name: String? = "",
    @field:SerializedName("currency_name")
    @field:ColumnInfo(name = "currency_name")
    val demonym: String? = "",
    @field:SerializedName("currency_sortname")
    @field:ColumnInfo(name = "currency_sortname")
    val currencySymbol: String? = "",
    @field:SerializedName("currency_code")
    @field:ColumnInfo(name = "currency_code")
    val currencyCode: String? = ""
) : Parcelable {

    /**
     * The order is countryId, name, demonym, currencySymbol, currencyCode, and createFromParcel
     * reads by position, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // countryId is a non-null Int, so it is written directly with no null marker.
        parcel.writeInt(countryId)
        parcel.writeString(name)
        parcel.writeString(demonym)
        parcel.writeString(currencySymbol)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryItem> {
        /**
         * readString can return null for the four text fields, which their nullable types accept;
         * the empty-string defaults apply only when a constructor argument is omitted, not after
         * unparcelling.
         */
        override fun createFromParcel(parcel: Parcel): CountryItem =
            CountryItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CountryItem?> {
            return arrayOfNulls(size)
        }
    }
}
