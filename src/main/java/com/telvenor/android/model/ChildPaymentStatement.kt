/*
 * Holds one statement row keyed by code, stored by Room in table childstatement, read from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel writes the 23 fields
 * in constructor order, and CREATOR reads them back in that same order. The two lists must
 * therefore change together. isFirst travels as an int rather than a string.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The caller supplies code as the primary key, since autoGenerate is false. Columns without
 * ColumnInfo take the property name, so classX is stored as classX while the JSON key is class,
 * which Kotlin reserves as a keyword.
 */
@Entity(tableName = "childstatement")
data class ChildPaymentStatement(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("code") val code: String,
    @SerializedName("date") val date: String? = "",
    @SerializedName("time") val time: String? = "",
    @SerializedName("datetime") var datetime: String? = "",
    @SerializedName("ip") val ip: String? = "",
    @SerializedName("term") val term: String? = "",
    @SerializedName("ayear") val ayear: String? = "",
    @SerializedName("class") val classX: String? = "",
    @SerializedName("type") val type: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("addby") val addby: String? = "",
    @SerializedName("addbyimg") val addbyimg: String? = "",
    @SerializedName("addbyimgLocal") var addbyimgLocal: String? = "",
    @SerializedName("amount") val amount: String? = "",
    @SerializedName("currency") val currency: String? = "",
    @SerializedName("childid") @ColumnInfo(name = "childid")
    var childId: String,
    @SerializedName("Invoice_web") @ColumnInfo(name = "invoice_web")
    var invoiceWeb: String? = "",
    @SerializedName("Invoice_PDF") @ColumnInfo(name = "invoice_PDF")
    var invoicePdf: String? = "",
    @SerializedName("isFirst") var isFirst: Boolean,
    @ColumnInfo(name = "extra1") @SerializedName("extra1") var extra1: String? = "",
    @ColumnInfo(name = "extra2")@SerializedName("extra2") var extra2: String? = "",
    @ColumnInfo(name = "extra3")@SerializedName("extra3") var extra3: String? = "",
    @ColumnInfo(name = "extra4")@SerializedName("extra4") var extra4: String? = ""
) : Parcelable {

    // The field order here is the format that createFromParcel reads. Adding or moving a field in
    // only one of the two shifts every later value into the wrong property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(datetime)
        parcel.writeString(ip)
        parcel.writeString(term)
        parcel.writeString(ayear)
        parcel.writeString(classX)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(addby)
        parcel.writeString(addbyimg)
        parcel.writeString(addbyimgLocal)
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(childId)
        parcel.writeString(invoiceWeb)
        parcel.writeString(invoicePdf)
        // isFirst is written as an int, 1 for true and 0 for false, and the reader turns any
        // nonzero value back into true.
        parcel.writeInt(if (isFirst) 1 else 0)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(extra4)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildPaymentStatement> {
            // Values are read purely by position, and the nineteenth read is the int for isFirst.
            override fun createFromParcel(parcel: Parcel): ChildPaymentStatement {
                // code and childId are non-null, so the two readString() calls for them use !! and
                // throw if a null was written for either; all other strings may come back null.
                return ChildPaymentStatement(
                    parcel.readString()!!,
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
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Gives the framework a typed array of nulls to fill when it unparcels arrays of
            // statements.
            override fun newArray(size: Int): Array<ChildPaymentStatement?> {
                return arrayOfNulls(size)
            }
        }
    }

}
