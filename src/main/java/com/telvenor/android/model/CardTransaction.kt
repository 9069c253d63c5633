/*
 * Holds one card transaction record that is stored as a Room row, filled from JSON through Gson
 * names, and passed between Android components as a Parcelable. writeToParcel and the CREATOR's
 * createFromParcel form a matched pair: code and the twenty other strings go out and come back in
 * constructor order, followed by an encoded isFirst. Any added, removed or reordered property has
 * to change in both places at the same position. equals and hashCode compare and mix every
 * property, including the mutable ones.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The code string is the primary key and Room never generates it, so two records with the same
 * code map to one row. balance is stored in a column named balanceMain, and totalIn and totalOut
 * also accept the JSON keys in and out.
 */
@Entity(tableName = "usercardtransaction")
data class CardTransaction(

    @PrimaryKey(autoGenerate = false)
    @SerializedName("code")
    val code: String,

    @SerializedName("addby")
    val addBy: String? = "",

    @SerializedName("addbyimg")
    val addByImg: String? = "",

    @SerializedName("date")
    val date: String? = "",

    @SerializedName("description")
    val description: String? = "",

    @SerializedName("ip")
    val ip: String? = "",

    @SerializedName("loginid")
    val loginId: String? = "",

    @SerializedName("time")
    val time: String? = "",

    @SerializedName("transactiondate")
    val transactionDate: String? = "",

    @SerializedName("datetime")
    var datetime: String? = "",

    @SerializedName("year")
    val year: String? = "",

    @SerializedName("cardid")
    var cardId: String? = "",

    @SerializedName(value = "totalin", alternate = ["in"])
    var totalIn: String? = "",

    @SerializedName(value = "totalout", alternate = ["out"])
    var totalOut: String? = "",

    @SerializedName("balance")
    @ColumnInfo(name = "balanceMain")
    var balance: String? = "",

    @SerializedName("totalinMain")
    var totalInMain: String? = "",

    @SerializedName("totaloutMain")
    var totalOutMain: String? = "",

    @ColumnInfo(name = "extra1")
    @SerializedName("extra1")
    var extra1: String? = "",

    @ColumnInfo(name = "extra2")
    @SerializedName("extra2")
    var extra2: String? = "",

    @ColumnInfo(name = "extra3")
    @SerializedName("extra3")
    var extra3: String? = "",

    @ColumnInfo(name = "extra4")
    @SerializedName("extra4")
    var extra4: String? = "",

    @ColumnInfo(name = "isFirst")
    @SerializedName("isFirst")
    var isFirst: Boolean? = false

): Parcelable {

    // Lists every property with keys spelled as their JSON names, under the label
    // CardTransactionItem rather than the class name.
    override fun toString(): String {
        return "CardTransactionItem(code=$code, addby=$addBy, addbyimg=$addByImg, date=$date, description=$description, ip=$ip, loginid=$loginId, time=$time, transactiondate=$transactionDate, datetime=$datetime, year=$year, cardid=$cardId, totalin=$totalIn, totalout=$totalOut, balance=$balance, totalinMain=$totalInMain, totaloutMain=$totalOutMain, extra1=$extra1, extra2=$extra2, extra3=$extra3, extra4=$extra4, isFirst=$isFirst)"
    }

    // Named CREATOR so the Parcelable machinery finds it; it expects exactly the layout that
    // writeToParcel produces.
    companion object CREATOR : Parcelable.Creator<CardTransaction> {

        /**
         * Reads values by position. The first string becomes code and is forced non-null with !!,
         * which holds because writeToParcel writes the non-null code first. The last argument
         * decodes the isFirst form: 1 then 1 gives true, 1 then 0 gives false, and a lone 0 gives
         * null without reading a second int.
         */
        override fun createFromParcel(parcel: Parcel): CardTransaction {
            return CardTransaction(
                parcel.readString()!!,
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null, to be filled
         * later.
         */
        override fun newArray(size: Int): Array<CardTransaction?> {
            return arrayOfNulls(size)
        }
    }

    // The order of these writes is the layout createFromParcel reads back; flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(addBy)
        parcel.writeString(addByImg)
        parcel.writeString(date)
        parcel.writeString(description)
        parcel.writeString(ip)
        parcel.writeString(loginId)
        parcel.writeString(time)
        parcel.writeString(transactionDate)
        parcel.writeString(datetime)
        parcel.writeString(year)
        parcel.writeString(cardId)
        parcel.writeString(totalIn)
        parcel.writeString(totalOut)
        parcel.writeString(balance)
        parcel.writeString(totalInMain)
        parcel.writeString(totalOutMain)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
        parcel.writeString(extra4)
        // Presence flag, followed by the value only when present
        val first = isFirst
        if (first == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only reached for a non-null value, so a null isFirst takes one int and a set one
            // takes two.
            parcel.writeInt(if (first) 1 else 0)
        }
    }

    // Zero signals that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Value equality over all twenty-two properties, where nullable fields count as equal when
    // both are null; the identity check returns early when both references are the same object.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardTransaction) return false

        if (code != other.code) return false
        if (addBy != other.addBy) return false
        if (addByImg != other.addByImg) return false
        if (date != other.date) return false
        if (description != other.description) return false
        if (ip != other.ip) return false
        if (loginId != other.loginId) return false
        if (time != other.time) return false
        if (transactionDate != other.transactionDate) return false
        if (datetime != other.datetime) return false
        if (year != other.year) return false
        if (cardId != other.cardId) return false
        if (totalIn != other.totalIn) return false
        if (totalOut != other.totalOut) return false
        if (balance != other.balance) return false
        if (totalInMain != other.totalInMain) return false
        if (totalOutMain != other.totalOutMain) return false
        if (extra1 != other.extra1) return false
        if (extra2 != other.extra2) return false
        if (extra3 != other.extra3) return false
        if (extra4 != other.extra4) return false
        if (isFirst != other.isFirst) return false

        return true
    }

    // Starts from the non-null code and folds in each later property as 31 times the running
    // result plus its hash, with null adding 0. Many properties are var, so changing one after the
    // object is put in a hash-based set or map changes its hash and leaves it in the wrong bucket.
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (addBy?.hashCode() ?: 0)
        result = 31 * result + (addByImg?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (loginId?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (transactionDate?.hashCode() ?: 0)
        result = 31 * result + (datetime?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        result = 31 * result + (totalIn?.hashCode() ?: 0)
        result = 31 * result + (totalOut?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (totalInMain?.hashCode() ?: 0)
        result = 31 * result + (totalOutMain?.hashCode() ?: 0)
        result = 31 * result + (extra1?.hashCode() ?: 0)
        result = 31 * result + (extra2?.hashCode() ?: 0)
        result = 31 * result + (extra3?.hashCode() ?: 0)
        result = 31 * result + (extra4?.hashCode() ?: 0)
        result = 31 * result + (isFirst?.hashCode() ?: 0)
        return result
    }
}
