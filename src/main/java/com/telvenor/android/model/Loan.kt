/*
 * Represents one loan as a Room row in the loans table, as a Gson object read from JSON, and as a
 * Parcelable passed between Android components. Each property names its column and its JSON key
 * separately, and they match except for organisationId, which is read from OrganisationId but
 * stored as OrganisationID. Parcelling goes through writeToParcel, which writes loanId as an Int
 * and then sixteen Strings. The object is rebuilt through CREATOR.createFromParcel into the
 * secondary constructor, which must read them back in that same order. Only the three summary
 * fields are var, so they alone can change after the object is built.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

//below class is for Room Database table in sqlite
@Entity(tableName = "loans")
data class Loan(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "loanid")
    @SerializedName("loanid")
    val loanId:Int,

    @ColumnInfo(name = "CreateDate")
    @SerializedName("CreateDate")
    val createDate:String?="",

    @ColumnInfo(name = "StartDate")
    @SerializedName("StartDate")
    val startDate:String?="",

    @ColumnInfo(name = "EndDate")
    @SerializedName("EndDate")
    val endDate:String?="",

    @ColumnInfo(name = "OrganisationID")
    @SerializedName("OrganisationId")
    val organisationId:String?="",

    @ColumnInfo(name = "OrganisationName")
    @SerializedName("OrganisationName")
    val organisationName:String?="",

    @ColumnInfo(name = "OrganisationLogo")
    @SerializedName("OrganisationLogo")
    val organisationLogo:String?="",

    @ColumnInfo(name = "LoanCode")
    @SerializedName("LoanCode")
    val loanCode:String?="",

    @ColumnInfo(name = "Frequency")
    @SerializedName("Frequency")
    val frequency:String?="",

    @ColumnInfo(name = "Amount")
    @SerializedName("Amount")
    val amount:String?="",

    @ColumnInfo(name = "Balance")
    @SerializedName("Balance")
    val balance:String?="",

    @ColumnInfo(name = "loanstatus")
    @SerializedName("loanstatus")
    val loanStatus:String?="",

    @ColumnInfo(name = "summaryBalance")
    @SerializedName("summaryBalance")
    var summaryBalance:String?="",

    @ColumnInfo(name = "summaryTotalIN")
    @SerializedName("summaryTotalIN")
    var summaryTotalIn:String?="",

    @ColumnInfo(name = "summaryTotalOUT")
    @SerializedName("summaryTotalOUT")
    var summaryTotalOut:String?="",

    @ColumnInfo(name = "extra1")
    @SerializedName("extra1")
    val extra1:String?="",

    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    val extra2:String?="",

    ):Parcelable{
    // readString() returns null wherever writeString() was given null, so a null field comes back
    // as null, not as the default empty string.
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ){
    }//parcel constructor which reads the fields back in the order writeToParcel() wrote them

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //  with this function we extract the data from object and write to parcel
        parcel.writeInt(loanId)
            // The sixteen Strings must stay in constructor order: adding one here after createDate
            // without adding its read at the same place there would hand its value to startDate
            // and shift every later field by one.
            parcel.writeString(createDate)
            parcel.writeString(startDate)
            parcel.writeString(endDate)
            parcel.writeString(organisationId)
            parcel.writeString(organisationName)
            parcel.writeString(organisationLogo)
            parcel.writeString(loanCode)
            parcel.writeString(frequency)
            parcel.writeString(amount)
            parcel.writeString(balance)
            parcel.writeString(loanStatus)
            // These vars are written from their current values, so edits made after construction
            // travel with the parcel.
            parcel.writeString(summaryBalance)
            parcel.writeString(summaryTotalIn)
            parcel.writeString(summaryTotalOut)
            parcel.writeString(extra1)
            parcel.writeString(extra2)
    }

    override fun describeContents(): Int {
        // Zero means no field holds a file descriptor; the fields are only an Int and Strings.
        return 0
    }

    override fun toString(): String {
        // The printed label is LoansItem rather than Loan, and every field appears in the text.
        return "LoansItem(loanId=$loanId, createDate=$createDate, startDate=$startDate, endDate=$endDate, organisationId=$organisationId, " +
                "organisationName=$organisationName, organisationLogo=$organisationLogo, loanCode=$loanCode, " +
                "frequency=$frequency, amount=$amount, balance=$balance, loanStatus=$loanStatus, " +
                "summaryBalance=$summaryBalance, summaryTotalIn=$summaryTotalIn, summaryTotalOut=$summaryTotalOut, " +
                "extra1=$extra1, extra2=$extra2)"
    }

    // Naming the companion CREATOR makes Kotlin emit a static field Loan.CREATOR, which is the
    // name Android looks up to rebuild a Parcelable.
    companion object CREATOR : Parcelable.Creator<Loan> {
        override fun createFromParcel(parcel: Parcel):Loan {
            //return constructor
            return Loan(parcel)
        }

        //to hold specific number of data in Loan array
        override fun newArray(size: Int): Array<Loan?> {
            //When use array of ur data class then it's nullable is how we differentiate that is array of nullable or not
        return arrayOfNulls(size)
        }
    }
}
