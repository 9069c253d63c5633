/*
 * One payment log entry, both a Room row in table paymentlog keyed by Date and a Gson model, made
 * Parcelable by hand. writeToParcel and PaymentLogCreator share one field order, with status sent
 * as a presence flag and then the value.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "paymentlog")
data class PaymentLog(
        @ColumnInfo(name = "Date")
        @SerializedName("Date")
        @PrimaryKey(autoGenerate = false)
        var date: String,
        @ColumnInfo(name = "savingid")
        @SerializedName("savingid")
        var savingId: Int,
        @ColumnInfo(name = "Payment")
        @SerializedName("Payment")
        var payment: String? = "",
        @ColumnInfo(name = "Status")
        @SerializedName("Status")
        var status: Int? = 0
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentLog> = PaymentLogCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly: date, savingId, payment, then the status
     * flag and value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeInt(savingId)
        out.writeString(payment)
        // A leading flag tells whether a status value follows
        val status = this.status
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }

    class PaymentLogCreator : Parcelable.Creator<PaymentLog> {
        override fun createFromParcel(parcel: Parcel): PaymentLog {
            // The flag is read before the value, so a flag of 0 gives null and no second int is
            // read; for example, status 3 is written as ints 1 then 3 and reads back as 3.
            return PaymentLog(
                    date = parcel.readString()!!,
                    savingId = parcel.readInt(),
                    payment = parcel.readString(),
                    status = if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<out PaymentLog?> {
            return arrayOfNulls(size)
        }

    }
}
