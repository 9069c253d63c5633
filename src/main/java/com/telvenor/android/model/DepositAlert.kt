/*
 * Holds one deposit alert as a Room row in the depositalert table, filled from JSON through Gson
 * names and passed between Android components as a Parcelable. writeToParcel emits depositId as an
 * int followed by eighteen strings in constructor order, and createFromParcel reads them back in
 * that same order, so the two must change together. getStatusLabel turns the numeric status text
 * into a display word, and equals and hashCode cover all nineteen properties.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * depositId is the primary key and Room never generates it, so it must come from the data. status
 * is the only string with neither a nullable type nor a default, so every constructor call must
 * pass it.
 */
@Entity(tableName = "depositalert")
data class DepositAlert(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "depositid")
    @SerializedName("depositid")
    var depositId: Int,

    @ColumnInfo(name = "Date")
    @SerializedName("Date")
    var date: String? = "",

    @ColumnInfo(name = "depositcode")
    @SerializedName("depositcode")
    var depositCode: String? = "",

    @ColumnInfo(name = "bank")
    @SerializedName("bank")
    var bank: String? = "",

    @ColumnInfo(name = "scheme")
    @SerializedName("scheme")
    var scheme: String? = "",

    @ColumnInfo(name = "amount")
    @SerializedName("amount")
    var amount: String? = "",

    @ColumnInfo(name = "OrganisationID")
    @SerializedName("OrganisationID")
    var organisationId: String? = "",

    @ColumnInfo(name = "OrganisationCode")
    @SerializedName("OrganisationCode")
    var organisationCode: String? = "",

    @ColumnInfo(name = "OrganisationName")
    @SerializedName("OrganisationName")
    var organisationName: String? = "",

    @ColumnInfo(name = "OrganisationLogo")
    @SerializedName("OrganisationLogo")
    var organisationLogo: String? = "",

    @ColumnInfo(name = "status")
    @SerializedName("status")
    var status: String,

    @ColumnInfo(name = "slip")
    @SerializedName("slip")
    var slip: String? = "",

    @ColumnInfo(name = "notes")
    @SerializedName("notes")
    var notes: String? = "",

    @ColumnInfo(name = "extra1")
    @SerializedName("extra1")
    var extra1: String? = "",

    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    var extra2: String? = "",

    @ColumnInfo(name = "extra3")
    @SerializedName("extra3")
    var extra3: String? = "",

    @ColumnInfo(name = "pending")
    @SerializedName("pending")
    var pending: String? = "",

    @ColumnInfo(name = "completed")
    @SerializedName("completed")
    var completed: String? = "",

    @ColumnInfo(name = "rejected")
    @SerializedName("rejected")
    var rejected: String? = ""

): Parcelable {

    // Named CREATOR so the Parcelable machinery finds it; it expects exactly the layout that
    // writeToParcel produces.
    companion object CREATOR : Parcelable.Creator<DepositAlert> {

        /**
         * Reads by position: the leading int becomes depositId. The eleventh value read is status,
         * forced non-null with !!, which holds because writeToParcel writes the non-null status at
         * that same position.
         */
        override fun createFromParcel(parcel: Parcel): DepositAlert {
            return DepositAlert(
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
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DepositAlert?> {
            return arrayOfNulls(size)
        }
    }

    // This sequence of one int and eighteen strings is the layout createFromParcel depends on;
    // flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(depositId)
        parcel.writeString(date)
        parcel.writeString(depositCode)
        parcel.writeString(bank)
        parcel.writeString(scheme)
        parcel.writeString(amount)
        parcel.writeString(organisationId)
        parcel.writeString(organisationCode)
        parcel.writeString(organisationName)
        parcel.writeString(organisationLogo)
        parcel.writeString(status)
        parcel.writeString(slip)
        parcel.writeString(notes)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(pending)
        parcel.writeString(completed)
        parcel.writeString(rejected)
    }

    // Matches the status text exactly: "1" gives Active, "2" Completed and "3" Closed. Anything
    // else, such as "4" or " 1" with a leading space, gives an empty string.
    fun getStatusLabel(): String {

        return when(status) {
            "1" -> "Active"
            "2" -> "Completed"
            "3" -> "Closed"
            else -> ""
        }

    }

    // Zero signals that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Value equality over all nineteen properties. The int depositId and the non-null status are
    // compared directly, and the nullable strings count as equal when both are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositAlert) return false

        if (depositId != other.depositId) return false
        if (date != other.date) return false
        if (depositCode != other.depositCode) return false
        if (bank != other.bank) return false
        if (scheme != other.scheme) return false
        if (amount != other.amount) return false
        if (organisationId != other.organisationId) return false
        if (organisationCode != other.organisationCode) return false
        if (organisationName != other.organisationName) return false
        if (organisationLogo != other.organisationLogo) return false
        if (status != other.status) return false
        if (slip != other.slip) return false
        if (notes != other.notes) return false
        if (extra1 != other.extra1) return false
        if (extra2 != other.extra2) return false
        if (extra3 != other.extra3) return false
        if (pending != other.pending) return false
        if (completed != other.completed) return false
        if (rejected != other.rejected) return false

        return true
    }

    // Seeds the result with depositId itself rather than a hash, then folds in each property as 31
    // times the running result plus its hash, with nulls adding 0. For example, depositId 5 with
    // every nullable string null and status hash s gives 5·31^18 + s·31^8, and int overflow wraps
    // silently. Every property is var, so mutating an instance held in a hash-based collection
    // changes its hash.
    override fun hashCode(): Int {
        var result = depositId
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (depositCode?.hashCode() ?: 0)
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (organisationId?.hashCode() ?: 0)
        result = 31 * result + (organisationCode?.hashCode() ?: 0)
        result = 31 * result + (organisationName?.hashCode() ?: 0)
        result = 31 * result + (organisationLogo?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (slip?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (extra1?.hashCode() ?: 0)
        result = 31 * result + (extra2?.hashCode() ?: 0)
        result = 31 * result + (extra3?.hashCode() ?: 0)
        result = 31 * result + (pending?.hashCode() ?: 0)
        result = 31 * result + (completed?.hashCode() ?: 0)
        result = 31 * result + (rejected?.hashCode() ?: 0)
        return result
    }

    // Lists every property, with keys spelled mostly as their JSON names.
    override fun toString(): String {
        return "DepositAlert(depositid=$depositId, date=$date, depositcode=$depositCode, bank=$bank, scheme=$scheme, amount=$amount, organisationID=$organisationId, organisationCode=$organisationCode, organisationName=$organisationName, organisationLogo=$organisationLogo, status=$status, slip=$slip, notes=$notes, extra1=$extra1, extra2=$extra2, extra3=$extra3, pending=$pending, completed=$completed, rejected=$rejected)"
    }
}
