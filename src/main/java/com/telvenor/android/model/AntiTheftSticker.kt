/*
 * Holds owner, item and QR sticker details read through Gson field names, and passes them between
 * Android components as a Parcelable. writeToParcel writes the 22 fields in a fixed order, and the
 * CREATOR companion reads them back by position into the constructor, so both sides must change
 * together. Both masking helpers use the same steps to hide all but the last four characters of a
 * phone number.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AntiTheftSticker(
    @SerializedName("user_photo")
    val userPhoto: String? = "",
    @SerializedName("firstname")
    val firstname: String? = "",
    @SerializedName("surname")
    val surname: String? = "",
    @SerializedName("telephone")
    val telephone: String? = "",
    @SerializedName("user_code")
    val userCode: String? = "",
    @SerializedName("cat_title")
    val catTitle: String? = "",
    @SerializedName("subcat_title")
    val subcatTitle: String? = "",
    @SerializedName("brand")
    val brand: String? = "",
    @SerializedName("manufacturer")
    val manufacturer: String? = "",
    @SerializedName("model")
    val model: String? = "",
    @SerializedName("serial_number")
    val serialNumber: String? = "",
    @SerializedName("item_invoice")
    val itemInvoice: String? = "",
    @SerializedName("invoice_file")
    val invoiceFile: String? = "",
    @SerializedName("item_photo")
    val itemPhoto: List<String>? = listOf(),
    @SerializedName("org_code")
    val orgCode: String? = "",
    @SerializedName("org_contact_phone")
    val orgContactPhone: String? = "",
    @SerializedName("country_title")
    val countryTitle: String? = "",
    @SerializedName("state_title")
    val stateTitle: String? = "",
    @SerializedName("qr_batch_code")
    val qrBatchCode: String? = "",
    @SerializedName("qr_code")
    val qrCode: String? = "",
    @SerializedName("qr_image")
    val qrImage: String? = "",
    @SerializedName("cust_item_reg_number_value")
    val cust_item_reg_number_value: String? = ""
) : BaseResponse(), Parcelable {
    // Replaces all but the last four characters with 'X'
    fun getMaskedTelephone(): String {
        // A null telephone counts as length 0, so start is -4, no X is added and the result is "".
        val length = telephone?.length ?: 0
        // For "5551234567" (length 10), start is 6, which gives "XXXXXX4567"; below four
        // characters start goes negative and the loop runs zero times.
        val start = length - 4
        var masked = ""
        for (i in 0 until start) {
            masked += "X"
        }
        // coerceAtLeast stops a negative start from reaching substring, so "123" (start -1) comes
        // back unmasked as "123".
        return masked + (telephone?.substring(start.coerceAtLeast(0), length) ?: "")
    }

    // Replaces all but the last four characters with 'X'
    fun getMaskedOrgContactPhone(): String {
        // Same steps as getMaskedTelephone: a null number returns "", and "12345" returns "X2345".
        val length = orgContactPhone?.length ?: 0
        val start = length - 4
        var masked = ""
        for (i in 0 until start) {
            masked += "X"
        }
        return masked + (orgContactPhone?.substring(start.coerceAtLeast(0), length) ?: "")
    }

    // The write order is the read order in createFromParcel; adding, dropping or reordering a
    // field on only one side shifts every later value into the wrong property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userPhoto)
        parcel.writeString(firstname)
        parcel.writeString(surname)
        parcel.writeString(telephone)
        parcel.writeString(userCode)
        parcel.writeString(catTitle)
        parcel.writeString(subcatTitle)
        parcel.writeString(brand)
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(serialNumber)
        parcel.writeString(itemInvoice)
        parcel.writeString(invoiceFile)
        // The photo list sits 14th and must be read back with createStringArrayList at that same
        // position.
        parcel.writeStringList(itemPhoto)
        parcel.writeString(orgCode)
        parcel.writeString(orgContactPhone)
        parcel.writeString(countryTitle)
        parcel.writeString(stateTitle)
        parcel.writeString(qrBatchCode)
        parcel.writeString(qrCode)
        parcel.writeString(qrImage)
        parcel.writeString(cust_item_reg_number_value)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AntiTheftSticker> {
        /**
         * Arguments are matched to the constructor by position, so their order has to mirror
         * writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): AntiTheftSticker {
            return AntiTheftSticker(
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
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Builds an array of the requested size whose slots all start as null.
         */
        override fun newArray(size: Int): Array<AntiTheftSticker?> {
            return arrayOfNulls(size)
        }
    }
}
