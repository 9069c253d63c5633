/*
 * Stores one payment log row as a Room entity in collectionspaymentlog, where Room generates the
 * id. Gson can read the row from JSON, and Android components can pass it as a Parcelable.
 * writeToParcel and the private creator share one layout: id, date, collectionId, payment, then a
 * presence flag and the status value.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * This class represents a collection payment log entry
 *
 */
@Entity(tableName = "collectionspaymentlog")
data class CollectionPaymentLogItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Int,
    @ColumnInfo(name = "Date")
    @SerializedName("Date")
    val date: String,
    @ColumnInfo(name = "collectionid")
    @SerializedName("collectionid")
    var collectionId: Int,
    @ColumnInfo(name = "Payment")
    @SerializedName("Payment")
    val payment: String? = "",
    @ColumnInfo(name = "Status")
    @SerializedName("Status")
    val status: Int? = 0
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly; id and collectionId are primitive ints
     * and always written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        parcel.writeInt(collectionId)
        parcel.writeString(payment)
        // Status is nullable, so a flag int comes before it. A status of 2 writes 1 then 2, and a
        // null status writes a lone 0.
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CollectionPaymentLogItem(id=$id, date=$date, collectionId=$collectionId, payment=$payment, status=$status)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionPaymentLogItem> = CollectionPaymentLogItemCreator()
    }

    private class CollectionPaymentLogItemCreator : Parcelable.Creator<CollectionPaymentLogItem> {
        override fun createFromParcel(parcel: Parcel): CollectionPaymentLogItem {
            // date is asserted non-null, so a parcel holding a null date throws. Status reads the
            // flag first and reads the value only when the flag is nonzero, which mirrors the
            // write side.
            return CollectionPaymentLogItem(
                id = parcel.readInt(),
                date = parcel.readString()!!,
                collectionId = parcel.readInt(),
                payment = parcel.readString(),
                status = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CollectionPaymentLogItem?> {
            return arrayOfNulls(size)
        }
    }
}
