/*
 * Represents one savings statement entry in three ways: Gson maps JSON keys onto its properties,
 * Room stores it in the statements table, and Parcelable lets it be written to and rebuilt from a
 * Parcel. writeToParcel and CREATOR handle the fields in one fixed order, so adding, removing or
 * reordering a property means changing both. Only the transaction code and saving id are required.
 * Every other field is a nullable string, apart from the nullable isFirst flag.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "statements")
data class SavingsStatement(
    @SerializedName("TransectionCode")
    @ColumnInfo(name = "TransectionCode")
    @PrimaryKey(autoGenerate = false)
    var transectionCode: String,
    @SerializedName("savingid")
    @ColumnInfo(name = "savingid") var savingId: Int,
    @SerializedName("Date")
    @ColumnInfo(name = "Date") var date: String? = "",
    @SerializedName("Time")
    @ColumnInfo(name = "Time") var time: String? = "",
    @SerializedName("TransectionDate")
    @ColumnInfo(name = "TransectionDate") var transectionDate: String? = "",
    @SerializedName("IP")
    @ColumnInfo(name = "IP") var ip: String? = "",
    @SerializedName("AccountingYear")
    @ColumnInfo(name = "AccountingYear") var accountingYear: String? = "",
    @SerializedName("By")
    @ColumnInfo(name = "By") var recordedBy: String? = "",
    @SerializedName("Description")
    @ColumnInfo(name = "Description") var description: String? = "",
    @SerializedName("Member")
    @ColumnInfo(name = "Member") var member: String? = "",
    @SerializedName("IN")
    @ColumnInfo(name = "IN") var inAmount: String? = "",
    @SerializedName("OUT")
    @ColumnInfo(name = "OUT") var outAmount: String? = "",
    @SerializedName("extra1")
    @ColumnInfo(name = "extra1") var extra1: String? = "",
    @SerializedName("extra2")
    @ColumnInfo(name = "extra2") var extra2: String? = "",
    @SerializedName("isFirst")
    @ColumnInfo(name = "isFirst") var isFirst: Boolean? = false
) : Parcelable {

    // Writes the two required fields first, then the twelve nullable strings in declaration order,
    // then isFirst; createFromParcel must consume them in exactly this sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transectionCode)
        parcel.writeInt(savingId)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(transectionDate)
        parcel.writeString(ip)
        parcel.writeString(accountingYear)
        parcel.writeString(recordedBy)
        parcel.writeString(description)
        parcel.writeString(member)
        parcel.writeString(inAmount)
        parcel.writeString(outAmount)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        // Nullable boolean: a presence flag, then the value when present
        val first = isFirst
        // Example: null writes 0, true writes 1 then 1, and false writes 1 then 0, so the reader
        // can tell null apart from false.
        if (first == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (first) 1 else 0)
        }
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavingsStatement> {
        /**
         * Calls the constructor positionally in write order; the non-null assertion on the first
         * string holds because transectionCode is a non-null String when written. The final
         * argument reads the presence int first, then the value int only when presence is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): SavingsStatement {
            return SavingsStatement(
                parcel.readString()!!,
                parcel.readInt(),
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SavingsStatement?> {
            return arrayOfNulls(size)
        }
    }
}
