/*
 * Holds the sign-up values as the registration request body. Gson sends each property under its
 * @SerializedName key, with the PIN split into six single fields, pin1 to pin6. As a Parcelable,
 * the same object can be written into a Parcel and rebuilt from it. writeToParcel and
 * createFromParcel must list the fifteen strings in the same order, because the Parcel carries no
 * names, only positions.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to "" but is nullable, so Gson or a Parcel read can still leave it null.
 * writeString and readString carry a null through as null.
 */
data class RegisterUserRequest(
    @SerializedName("act") var action: String? = "",
    @SerializedName("api_key") var appId: String? = "",
    @SerializedName("api_pass") var appSecret: String? = "",
    @SerializedName("firstname") var firstName: String? = "",
    @SerializedName("surname") var surname: String? = "",
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("country") var country: String? = "",
    @SerializedName("pin1") var pinDigit1: String? = "",
    @SerializedName("pin2") var pinDigit2: String? = "",
    @SerializedName("pin3") var pinDigit3: String? = "",
    @SerializedName("pin4") var pinDigit4: String? = "",
    @SerializedName("pin5") var pinDigit5: String? = "",
    @SerializedName("pin6") var pinDigit6: String? = "",
    @SerializedName("photo") var imagePath: String? = "",
    /** Taken from the sign-up form; the registration sends the PIN instead. */
    @Transient var password: String? = ""
) : Parcelable {

    /**
     * 0 because the Parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here defines the parcel layout; createFromParcel must read the same fifteen
     * strings in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // There are fifteen writes, one for each constructor parameter except password. A copy
        // rebuilt from the Parcel therefore gets password's default "".
        parcel.writeString(action)
        parcel.writeString(appId)
        parcel.writeString(appSecret)
        parcel.writeString(firstName)
        parcel.writeString(surname)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(country)
        parcel.writeString(pinDigit1)
        parcel.writeString(pinDigit2)
        parcel.writeString(pinDigit3)
        parcel.writeString(pinDigit4)
        parcel.writeString(pinDigit5)
        parcel.writeString(pinDigit6)
        // imagePath goes last, matching the fifteenth positional argument in createFromParcel.
        parcel.writeString(imagePath)
    }

    // Instantiating & extracting data from Parcelable class
    companion object CREATOR : Parcelable.Creator<RegisterUserRequest> {
        /**
         * Reads fifteen strings positionally into the constructor, so a reordered parameter list
         * would silently swap values such as the pins.
         */
        override fun createFromParcel(parcel: Parcel): RegisterUserRequest {
            // The ninth string read becomes pinDigit1 and the fourteenth becomes pinDigit6. The
            // fifteenth becomes imagePath, and password, which is not passed, takes its default
            // "".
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

        /**
         * newArray returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RegisterUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
