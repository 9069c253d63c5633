/*
 * Savings record with three roles: Gson reads it from JSON, Room stores it as a row of the savings
 * table, and Android passes it between components as a Parcelable. Each property uses the same
 * name for its JSON key and its column, so one record maps straight between the two. writeToParcel
 * and createFromParcel must handle the same sixteen values in the same order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * savingId is not generated here, so two items with the same savingId refer to the same row;
 * having no default, it also makes the constructor require at least this one argument.
 */
@Entity(tableName = "savings")
data class SavingsItem(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("savingid") @ColumnInfo(name = "savingid") var savingId: Int,
    @SerializedName("CreateDate") @ColumnInfo(name = "CreateDate") var createDate: String? = "",
    @SerializedName("StartDate") @ColumnInfo(name = "StartDate") var startDate: String? = "",
    @SerializedName("OrganisationID") @ColumnInfo(name = "OrganisationID") var organisationId: String? = "",
    @SerializedName("OrganisationName") @ColumnInfo(name = "OrganisationName") var organisationName: String? = "",
    @SerializedName("OrganisationLogo") @ColumnInfo(name = "OrganisationLogo") var organisationLogo: String? = "",
    @SerializedName("SavingsREF") @ColumnInfo(name = "SavingsREF") var savingsRef: String? = "",
    @SerializedName("Frequency") @ColumnInfo(name = "Frequency") var frequency: String? = "",
    @SerializedName("Amount") @ColumnInfo(name = "Amount") var amount: String? = "",
    @SerializedName("Balance") @ColumnInfo(name = "Balance") var balance: String? = "",
    @SerializedName("status") @ColumnInfo(name = "status") var status: String? = "",
    @SerializedName("summaryBalance") @ColumnInfo(name = "summaryBalance") var summaryBalance: String? = "",
    @SerializedName("summaryTotalIN") @ColumnInfo(name = "summaryTotalIN") var summaryTotalIn: String? = "",
    @SerializedName("summaryTotalOUT") @ColumnInfo(name = "summaryTotalOUT") var summaryTotalOut: String? = "",
    @SerializedName("extra1") @ColumnInfo(name = "extra1") var extra1: String? = "",
    @SerializedName("extra2") @ColumnInfo(name = "extra2") var extra2: String? = ""
) : Parcelable {

    override fun toString(): String {
        return "SavingsItem(savingid=$savingId, createDate=$createDate, startDate=$startDate, organisationID=$organisationId, organisationName=$organisationName, organisationLogo=$organisationLogo, savingsREF=$savingsRef, frequency=$frequency, amount=$amount, balance=$balance, status=$status, summaryBalance=$summaryBalance, summaryTotalIN=$summaryTotalIn, summaryTotalOUT=$summaryTotalOut, extra1=$extra1, extra2=$extra2)"
    }

    // Writes savingId first as an int, then the fifteen strings in constructor order; writeString
    // accepts nulls, so nullable fields need no special case.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savingId)
        parcel.writeString(createDate)
        parcel.writeString(startDate)
        parcel.writeString(organisationId)
        parcel.writeString(organisationName)
        parcel.writeString(organisationLogo)
        parcel.writeString(savingsRef)
        parcel.writeString(frequency)
        parcel.writeString(amount)
        parcel.writeString(balance)
        parcel.writeString(status)
        parcel.writeString(summaryBalance)
        parcel.writeString(summaryTotalIn)
        parcel.writeString(summaryTotalOut)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
    }

    // Zero: the parcel holds no file descriptors or other special objects.
    override fun describeContents() = 0

    // Naming the companion object CREATOR gives the class the static CREATOR field that Android
    // looks up to rebuild parcels.
    companion object CREATOR : Parcelable.Creator<SavingsItem> {
        /**
         * Reads the int, then fifteen strings by position; if writeToParcel gains, loses or
         * reorders a field without the same change here, every later value shifts into the wrong
         * property.
         */
        override fun createFromParcel(parcel: Parcel) = SavingsItem(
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
            parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<SavingsItem>(size)
    }
}
