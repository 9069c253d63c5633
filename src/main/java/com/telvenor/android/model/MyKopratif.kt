/*
 * Holds one record keyed by gRefId that Gson fills from JSON, Room keeps in the mykopratif table,
 * and Android passes around as a Parcelable. Every property is a var with a default, so an empty
 * instance can be built and then filled in. The field loansCondition is read from the JSON key
 * LoansCondition but stored in the column extra1. writeToParcel and the Parcel constructor reached
 * through CREATOR carry gRefId and twelve Strings in one fixed order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * autoGenerate is false, so the key is whatever gRefId holds; an instance left at the default 0 is
 * stored under key 0, and two such instances claim the same row.
 */
@Entity(tableName = "mykopratif")
data class MyKopratif(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "GRefID")
    @SerializedName("GRefID")
    var gRefId:Int=0,

    @ColumnInfo(name = "Date")
    @SerializedName("Date")
    var date:String?="",

    @ColumnInfo(name = "Time")
    @SerializedName("Time")
    var time:String?="",

    @ColumnInfo(name = "AccountID")
    @SerializedName("AccountID")
    var accountId:String?="",

    @ColumnInfo(name = "OrganisationID")
    @SerializedName("OrganisationID")
    var organisationId:String?="",

    @ColumnInfo(name = "OrganisationName")
    @SerializedName("OrganisationName")
    var organisationName:String?="",

    @ColumnInfo(name = "OrganisationLogo")
    @SerializedName("OrganisationLogo")
    var organisationLogo:String?="",

    @ColumnInfo(name = "JoinDate")
    @SerializedName("JoinDate")
    var joinDate:String?="",

    @ColumnInfo(name = "qr_code")
    @SerializedName("qr_code")
    var qrCode:String?="",

    @ColumnInfo(name = "qrdate")
    @SerializedName("qrdate")
    var qrDate:String?="",

    @ColumnInfo(name = "qrip")
    @SerializedName("qrip")
    var qrIp:String?="",

    @ColumnInfo(name = "extra1")
    @SerializedName("LoansCondition")
    var loansCondition:String?="",

    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    var extra2:String?=""
):Parcelable{
    /**
     * Reads mirror writeToParcel(): gRefId as an Int, then twelve Strings in declaration order,
     * ending with loansCondition and extra2.
     */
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
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gRefId)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(accountId)
        parcel.writeString(organisationId)
        parcel.writeString(organisationName)
        parcel.writeString(organisationLogo)
        parcel.writeString(joinDate)
        parcel.writeString(qrCode)
        parcel.writeString(qrDate)
        parcel.writeString(qrIp)
        // Only write order matters here: loansCondition fills the eleventh String slot whatever
        // its column name, and extra2 fills the last.
        parcel.writeString(loansCondition)
        parcel.writeString(extra2)
    }

    override fun describeContents(): Int {
        // Zero: no file descriptors are among these fields.
        return 0
    }

    override fun toString(): String {
        // qrCode prints under the label qr_code, which is its JSON and column name.
        return "MyKopratif(gRefId=$gRefId, date=$date, time=$time, accountId=$accountId, organisationId=$organisationId, " +
                "organisationName=$organisationName, organisationLogo=$organisationLogo, joinDate=$joinDate, " +
                "qr_code=$qrCode, qrDate=$qrDate, qrIp=$qrIp, loansCondition=$loansCondition, extra2=$extra2)"
    }

    companion object CREATOR : Parcelable.Creator<MyKopratif> {
        override fun createFromParcel(parcel: Parcel): MyKopratif {
            return MyKopratif(parcel)
        }

        /**
         * Returns size empty slots, all null, for the framework to fill; size 3 gives [null, null,
         * null].
         */
        override fun newArray(size: Int): Array<MyKopratif?> {
            return arrayOfNulls(size)
        }
    }
}
