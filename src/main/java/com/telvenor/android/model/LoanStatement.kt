/*
 * Room row of table loansstatement, one transaction on a loan keyed by its transaction code, with
 * column and JSON names kept identical. It implements Parcelable by hand: writeToParcel writes the
 * fields in declaration order and LoanStatementCreator reads them back in that same order, so
 * adding, removing or reordering a field means changing both in step. CREATOR publishes the
 * creator where Android looks for it.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "loansstatement")
data class LoanStatement(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "TransectionCode")
    @SerializedName("TransectionCode")
    var transactionCode: String,

    @ColumnInfo(name = "loanid")
    @SerializedName("loanid")
    var loanId: Int,

    @ColumnInfo(name = "Date")
    @SerializedName("Date")
    var date: String? = "",

    @ColumnInfo(name = "Time")
    @SerializedName("Time")
    var time: String? = "",

    @ColumnInfo(name = "TransectionDate")
    @SerializedName("TransectionDate")
    var transactionDate: String? = "",

    @ColumnInfo(name = "IP")
    @SerializedName("IP")
    var ip: String? = "",

    @ColumnInfo(name = "AccountingYear")
    @SerializedName("AccountingYear")
    var accountingYear: String? = "",

    @ColumnInfo(name = "By")
    @SerializedName("By")
    var createdBy: String? = "",

    @ColumnInfo(name = "Description")
    @SerializedName("Description")
    var description: String? = "",

    @ColumnInfo(name = "Member")
    @SerializedName("Member")
    var member: String? = "",

    @ColumnInfo(name = "IN")
    @SerializedName("IN")
    var cashIn: String? = "",

    @ColumnInfo(name = "OUT")
    @SerializedName("OUT")
    var cashOut: String? = "",

    @ColumnInfo(name = "extra1")
    @SerializedName("extra1")
    var extra1: String? = "",

    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    var extra2: String? = "",

    @ColumnInfo(name = "isFirst")
    @SerializedName("isFirst")
    var isFirst: Boolean? = false
) : Parcelable {
    class LoanStatementCreator : Parcelable.Creator<LoanStatement> {
        override fun createFromParcel(parcel: Parcel): LoanStatement {
            // Reads mirror writeToParcel: transactionCode is asserted non-null, loanId is read as
            // an Int, the twelve strings may be null, and isFirst is rebuilt from its flag;
            // arguments are evaluated left to right, so the flag int is read before the value int.
            return LoanStatement(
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
         * Array for the platform to fill; every slot starts null.
         */
        override fun newArray(size: Int) = arrayOfNulls<LoanStatement>(size)
    }

    // The parcel carries no file descriptors, so no content flags are reported.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionCode)
        parcel.writeInt(loanId)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(transactionDate)
        parcel.writeString(ip)
        parcel.writeString(accountingYear)
        parcel.writeString(createdBy)
        parcel.writeString(description)
        parcel.writeString(member)
        parcel.writeString(cashIn)
        parcel.writeString(cashOut)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        // Nullable flag: 0 for null, otherwise 1 followed by the value
        val first = isFirst
        // Example: isFirst = true writes 1 then 1, read back as flag 1, value 1, so true; isFirst
        // = null writes a single 0, read back as null.
        if (first == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (first) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanStatement> = LoanStatementCreator()
    }
}
