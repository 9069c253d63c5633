/*
 * Holds an organisation record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. Each of the thirteen string fields is written to a Parcel in one
 * fixed order and read back by the nested creator in that same order, so both lists must change
 * together.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Organisation(
    @SerializedName("id") var id: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("status") var status: String? = "",
    @SerializedName("image") var image: String? = "",
    @SerializedName("state") var state: String? = "",
    @SerializedName("city") var city: String? = "",
    @SerializedName("lat") var lat: String? = "",
    @SerializedName("lon") var lon: String? = "",
    @SerializedName("address") var address: String? = "",
    @SerializedName("date") var date: String? = "",
    @SerializedName("code") var code: String? = "",
    @SerializedName("balance") var balance: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes every field as a string in declaration order. A field added here must be read at the
     * same position in createFromParcel, or every later value shifts into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(phone)
            writeString(status)
            writeString(image)
            writeString(state)
            writeString(city)
            writeString(lat)
            writeString(lon)
            writeString(address)
            writeString(date)
            writeString(code)
            writeString(balance)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Organisation> = OrganisationCreator()
    }

    class OrganisationCreator : Parcelable.Creator<Organisation> {

        /**
         * readString can yield null, so a rebuilt object may hold null where the constructor
         * defaults would give an empty string.
         */
        override fun createFromParcel(parcel: Parcel): Organisation {
            return Organisation(
                id = parcel.readString(),
                name = parcel.readString(),
                phone = parcel.readString(),
                status = parcel.readString(),
                image = parcel.readString(),
                state = parcel.readString(),
                city = parcel.readString(),
                lat = parcel.readString(),
                lon = parcel.readString(),
                address = parcel.readString(),
                date = parcel.readString(),
                code = parcel.readString(),
                balance = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Organisation?> {
            return arrayOfNulls(size)
        }
    }
}
