/*
 * Holds one applied-loan record that is stored as a row of the Room table appliedloans, read from
 * JSON through Gson and passed between Android components as a Parcelable. Each property has
 * matching column and JSON names, so a parsed object can be stored without any mapping step.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, because a
 * Parcel stores values by position only. Every field except loanid is a nullable string, amounts
 * and counts included, so callers must null-check and parse before doing any arithmetic.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * loanid is the primary key with autoGenerate off, so every row must arrive with its id already
 * set. Two items that share a loanid map to the same row, and what an insert does then depends on
 * the conflict strategy of the DAO that writes it. Because loanid has no default, the class has no
 * no-argument constructor, and Gson may build it without running the constructor, which leaves
 * absent JSON fields null rather than the empty-string defaults.
 */
@Entity(tableName = "appliedloans")
data class AppliedLoanItem(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "loanid")  @SerializedName("loanid") val loanid: Int,
    @ColumnInfo(name = "Date")  @SerializedName("Date") val date: String? = "",
    @ColumnInfo(name = "Organisation")  @SerializedName("Organisation") val organisation: String? = "",
    @ColumnInfo(name = "OrganisationLogo")  @SerializedName("OrganisationLogo") val organisationLogo: String? = "",
    @ColumnInfo(name = "IP")  @SerializedName("IP") val ip: String? = "",
    @ColumnInfo(name = "LoanCode")  @SerializedName("LoanCode") val loanCode: String? = "",
    @ColumnInfo(name = "AcountID")  @SerializedName("AcountID") val acountID: String? = "",
    @ColumnInfo(name = "Guarantor1ID")  @SerializedName("Guarantor1ID") val guarantor1ID: String? = "",
    @ColumnInfo(name = "Guarantor1Phone")  @SerializedName("Guarantor1Phone") val guarantor1Phone: String? = "",
    @ColumnInfo(name = "Guarantor1Firstname")  @SerializedName("Guarantor1Firstname") val guarantor1Firstname: String? = "",
    @ColumnInfo(name = "Guarantor1surname")  @SerializedName("Guarantor1surname") val guarantor1surname: String? = "",
    @ColumnInfo(name = "Guarantor1Status")  @SerializedName("Guarantor1Status") val guarantor1Status: String? = "",
    @ColumnInfo(name = "Guarantor2ID")  @SerializedName("Guarantor2ID") val guarantor2ID: String? = "",
    @ColumnInfo(name = "Guarantor2Phone")  @SerializedName("Guarantor2Phone") val guarantor2Phone: String? = "",
    @ColumnInfo(name = "Guarantor2Firstname")  @SerializedName("Guarantor2Firstname") val guarantor2Firstname: String? = "",
    @ColumnInfo(name = "Guarantor2surname")  @SerializedName("Guarantor2surname") val guarantor2surname: String? = "",
    @ColumnInfo(name = "Guarantor2Status")  @SerializedName("Guarantor2Status") val guarantor2Status: String? = "",
    @ColumnInfo(name = "PrincipalAmount")  @SerializedName("PrincipalAmount") val principalAmount: String? = "",
    @ColumnInfo(name = "InterestAmount")  @SerializedName("InterestAmount") val interestAmount: String? = "",
    @ColumnInfo(name = "TotalPayble")  @SerializedName("TotalPayble") val totalPayble: String? = "",
    @ColumnInfo(name = "FreqPayment")  @SerializedName("FreqPayment") val freqPayment: String? = "",
    @ColumnInfo(name = "NoofPayment")  @SerializedName("NoofPayment") val noofPayment: String? = "",
    @ColumnInfo(name = "Frequency")  @SerializedName("Frequency") val frequency: String? = "",
    @ColumnInfo(name = "Interest")  @SerializedName("Interest") val interest: String? = "",
    @ColumnInfo(name = "loanstatus")  @SerializedName("loanstatus") val loanstatus: String? = "",
    @ColumnInfo(name = "loanstatusOur")  @SerializedName("loanstatusOur") var loanstatusOur: String? = "",

    @ColumnInfo(name = "summaryBalance") @SerializedName("summaryBalance") val summaryBalance: String? = "",
    @ColumnInfo(name = "summaryTotalIN") @SerializedName("summaryTotalIN") val summaryTotalIN: String? = "",
    @ColumnInfo(name = "summaryTotalOUT") @SerializedName("summaryTotalOUT") val summaryTotalOUT: String? = "",


    @ColumnInfo(name = "extra1")  @SerializedName("extra1") val extra1: String? = "",
    @ColumnInfo(name = "extra2")  @SerializedName("extra2") val extra2: String? = ""
) : Parcelable {

    // Returns 0 because no field is a file descriptor; the object holds only an int and strings.
    override fun describeContents(): Int {
        return 0
    }

    // Writes loanid as an int, then each string in declaration order; writeString accepts null, so
    // null fields come back as null. Any new property must be written here and read in
    // createFromParcel at the same position, or every later field is read into the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(loanid)
        parcel.writeString(date)
        parcel.writeString(organisation)
        parcel.writeString(organisationLogo)
        parcel.writeString(ip)
        parcel.writeString(loanCode)
        parcel.writeString(acountID)
        parcel.writeString(guarantor1ID)
        parcel.writeString(guarantor1Phone)
        parcel.writeString(guarantor1Firstname)
        parcel.writeString(guarantor1surname)
        parcel.writeString(guarantor1Status)
        parcel.writeString(guarantor2ID)
        parcel.writeString(guarantor2Phone)
        parcel.writeString(guarantor2Firstname)
        parcel.writeString(guarantor2surname)
        parcel.writeString(guarantor2Status)
        parcel.writeString(principalAmount)
        parcel.writeString(interestAmount)
        parcel.writeString(totalPayble)
        parcel.writeString(freqPayment)
        parcel.writeString(noofPayment)
        parcel.writeString(frequency)
        parcel.writeString(interest)
        parcel.writeString(loanstatus)
        // loanstatusOur is the only var property, so a parcelled copy carries any value assigned
        // after construction, not necessarily what the table holds.
        parcel.writeString(loanstatusOur)
        parcel.writeString(summaryBalance)
        parcel.writeString(summaryTotalIN)
        parcel.writeString(summaryTotalOUT)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
    }

    // Named CREATOR so that Kotlin emits a static CREATOR field on AppliedLoanItem, which is where
    // the Android Parcelable machinery looks for the factory.
    companion object CREATOR : Parcelable.Creator<AppliedLoanItem> {
        override fun createFromParcel(parcel: Parcel): AppliedLoanItem {
            // Reads in exactly the order writeToParcel wrote: readInt for loanid first, then one
            // readString per string field, each of which may yield null.
            return AppliedLoanItem(
                loanid = parcel.readInt(),
                date = parcel.readString(),
                organisation = parcel.readString(),
                organisationLogo = parcel.readString(),
                ip = parcel.readString(),
                loanCode = parcel.readString(),
                acountID = parcel.readString(),
                guarantor1ID = parcel.readString(),
                guarantor1Phone = parcel.readString(),
                guarantor1Firstname = parcel.readString(),
                guarantor1surname = parcel.readString(),
                guarantor1Status = parcel.readString(),
                guarantor2ID = parcel.readString(),
                guarantor2Phone = parcel.readString(),
                guarantor2Firstname = parcel.readString(),
                guarantor2surname = parcel.readString(),
                guarantor2Status = parcel.readString(),
                principalAmount = parcel.readString(),
                interestAmount = parcel.readString(),
                totalPayble = parcel.readString(),
                freqPayment = parcel.readString(),
                noofPayment = parcel.readString(),
                frequency = parcel.readString(),
                interest = parcel.readString(),
                loanstatus = parcel.readString(),
                loanstatusOur = parcel.readString(),
                summaryBalance = parcel.readString(),
                summaryTotalIN = parcel.readString(),
                summaryTotalOUT = parcel.readString(),
                extra1 = parcel.readString(),
                extra2 = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with null, used when the platform
         * unparcels arrays of items.
         */
        override fun newArray(size: Int): Array<AppliedLoanItem?> {
            return arrayOfNulls(size)
        }
    }
}
