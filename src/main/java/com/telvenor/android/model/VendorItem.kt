/*
 * Stores a vendor as a Room entity in the vendors table, keyed by vandorid, and Gson can read it
 * from JSON. Android components can pass it as a Parcelable. image and imageLocal carry no
 * @ColumnInfo, so Room names their columns after the properties. The secondary constructor reads
 * eleven strings in the order writeToParcel writes them, and the private creator delegates to it.
 * imageLocal, merchantId and extra1 are var, so they can change after construction, and because
 * the generated equals and hashCode include them, the results of those methods change too.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * This class represents a vendor model
 *
 * We use [VendorItem] for accessing and storing information related to a vendor
 */
@Entity(tableName = "vendors")
data class VendorItem(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("vandorid")
    @ColumnInfo(name = "vandorid")
    val vendorId: String,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("imageLocal")
    var imageLocal: String? = "",
    @SerializedName("vandorcode")
    @ColumnInfo(name = "vandorcode")
    val vendorCode: String? = "",
    @SerializedName("vandorname")
    @ColumnInfo(name = "vandorname")
    val vendorName: String? = "",
    @SerializedName("vandorphone")
    @ColumnInfo(name = "vandorphone")
    val vendorPhone: String? = "",
    @SerializedName("merchantid")
    @ColumnInfo(name = "merchantid")
    var merchantId: String? = "",
    @ColumnInfo(name = "extra1")
    @SerializedName("extra1")
    var extra1: String? = "",
    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    val extra2: String? = "",
    @ColumnInfo(name = "extra3")
    @SerializedName("extra3")
    val extra3: String? = "",
    @ColumnInfo(name = "extra4")
    @SerializedName("extra4")
    val extra4: String? = ""
) : Parcelable {

    /**
     * vendorId is asserted non-null because it is the primary key; a parcel holding null here
     * throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        vendorId = parcel.readString()!!,
        image = parcel.readString(),
        imageLocal = parcel.readString(),
        vendorCode = parcel.readString(),
        vendorName = parcel.readString(),
        vendorPhone = parcel.readString(),
        merchantId = parcel.readString(),
        extra1 = parcel.readString(),
        extra2 = parcel.readString(),
        extra3 = parcel.readString(),
        extra4 = parcel.readString()
    )

    /**
     * Writes every field in primary-constructor order; vendorId comes first and is read back with
     * a non-null assertion.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendorId)
        parcel.writeString(image)
        // imageLocal and merchantId are var, so a parcelled copy carries whatever value they hold
        // at write time, not the server value.
        parcel.writeString(imageLocal)
        parcel.writeString(vendorCode)
        parcel.writeString(vendorName)
        parcel.writeString(vendorPhone)
        parcel.writeString(merchantId)
        // extra1 is also var, so its current value is written.
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(extra4)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        // Lists every field, so the phone number and image paths appear wherever this is logged.
        return "VendorItem(vendorId=$vendorId, image=$image, imageLocal=$imageLocal, vendorCode=$vendorCode, vendorName=" +
                "$vendorName, vendorPhone=$vendorPhone, merchantId=$merchantId, extra1=$extra1, extra2=$extra2, extra3=$extra3, extra4=$extra4)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VendorItem> = VendorItemCreator()
    }

    private class VendorItemCreator : Parcelable.Creator<VendorItem> {
        /**
         * Delegates to the parcel constructor, so the read order is defined in one place only.
         */
        override fun createFromParcel(parcel: Parcel): VendorItem = VendorItem(parcel)
        override fun newArray(size: Int): Array<VendorItem?> {
            return arrayOfNulls(size)
        }
    }
}
