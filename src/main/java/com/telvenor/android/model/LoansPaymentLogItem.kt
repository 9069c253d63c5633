/*
 * Describes one loan payment log row, stored in the Room table loanspaymentlog with the Date
 * string as its primary key and parsed from JSON keys of the same names. As a Parcelable, it
 * writes the date, loan id, payment and a flagged status, and createFromParcel reads them back in
 * that same order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Entity loanspaymentlog
 */

@Entity(tableName = "loanspaymentlog")
data class LoansPaymentLogItem(

        @SerializedName("Date")
        @ColumnInfo(name = "Date")
        @PrimaryKey(autoGenerate = false)
        val date: String,

        @SerializedName("loanid")
        @ColumnInfo(name = "loanid")
        var loanId: Int,

        @SerializedName("Payment")
        @ColumnInfo(name = "Payment")
        val payment: String? = "",

        @SerializedName("Status")
        @ColumnInfo(name = "Status")
        val status: Int? = 0
): Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly: date, loanId, payment, then status
     * flag and value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(loanId)
        parcel.writeString(payment)
        // Nullable status: presence flag, then the value
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoansPaymentLogItem> {

        override fun createFromParcel(parcel: Parcel): LoansPaymentLogItem {
            // The status flag is read first, and the value is read only when the flag is non-zero.
            // A null status therefore takes one int and a present one takes two: flag 1 followed
            // by 3 gives status 3. The !! on date throws if the parcel holds a null there.
            return LoansPaymentLogItem(
                    date = parcel.readString()!!,
                    loanId = parcel.readInt(),
                    payment = parcel.readString(),
                    status = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives the framework an array of the requested size, with every slot null until it fills
         * them.
         */
        override fun newArray(size: Int): Array<LoansPaymentLogItem?> {
            return arrayOfNulls(size)
        }
    }
}
