package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisterUserRequest(
    @SerializedName("act") var act: String? = "",
    @SerializedName("api_key") var api_key: String? = "",
    @SerializedName("api_pass") var api_pass: String? = "",
    @SerializedName("firstname") var agent_fname: String? = "",
    @SerializedName("surname") var agent_surname: String? = "",
    @SerializedName("phone") var agent_phone: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("country") var country: String? = "",
    @SerializedName("pin1") var agent_pin1: String? = "",
    @SerializedName("pin2") var agent_pin2: String? = "",
    @SerializedName("pin3") var agent_pin3: String? = "",
    @SerializedName("pin4") var agent_pin4: String? = "",
    @SerializedName("pin5") var agent_pin5: String? = "",
    @SerializedName("pin6") var agent_pin6: String? = "",
    @SerializedName("photo") var photo: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here defines the parcel layout; createFromParcel must read the same fifteen
     * strings in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(act)
        parcel.writeString(api_key)
        parcel.writeString(api_pass)
        parcel.writeString(agent_fname)
        parcel.writeString(agent_surname)
        parcel.writeString(agent_phone)
        parcel.writeString(email)
        parcel.writeString(country)
        parcel.writeString(agent_pin1)
        parcel.writeString(agent_pin2)
        parcel.writeString(agent_pin3)
        parcel.writeString(agent_pin4)
        parcel.writeString(agent_pin5)
        parcel.writeString(agent_pin6)
        parcel.writeString(photo)
    }

    // Instantiating & extracting data from Parcelable class
    companion object CREATOR : Parcelable.Creator<RegisterUserRequest> {
        /**
         * Reads fifteen strings positionally into the constructor, so a reordered parameter list
         * would silently swap values such as the pins.
         */
        override fun createFromParcel(parcel: Parcel): RegisterUserRequest {
            return RegisterUserRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegisterUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
