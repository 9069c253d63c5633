/*
 * Holds one collection record as a Room row in the collections table, a Gson-mapped JSON object
 * and a Parcelable; it carries the organisation, amount, balance and summary totals. Column and
 * JSON names match each other and keep the mixed casing of the source keys. The parcel is
 * positional: writeToParcel emits the Int id and then fifteen strings, and CollectionItemCreator
 * reads them back in that exact order. Any field that is added, removed or reordered must
 * therefore change both methods together.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = CollectionItem.TABLE_NAME)
data class CollectionItem(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "collectionid") @SerializedName("collectionid") val collectionId: Int,
    @ColumnInfo(name = "CreateDate") @SerializedName("CreateDate") val createDate: String? = "",
    @ColumnInfo(name = "StartDate") @SerializedName("StartDate") val startDate: String? = "",
    @ColumnInfo(name = "OrganisationID") @SerializedName("OrganisationID") val organisationId: String? = "",
    @ColumnInfo(name = "OrganisationName") @SerializedName("OrganisationName") val organisationName: String? = "",
    @ColumnInfo(name = "OrganisationLogo") @SerializedName("OrganisationLogo") val organisationLogo: String? = "",
    @ColumnInfo(name = "CollectionREF") @SerializedName("CollectionREF") val collectionRef: String? = "",
    @ColumnInfo(name = "Frequency") @SerializedName("Frequency") val frequency: String? = "",
    @ColumnInfo(name = "Amount") @SerializedName("Amount") val amount: String? = "",
    @ColumnInfo(name = "Balance") @SerializedName("Balance") val balance: String? = "",
    @ColumnInfo(name = "collectionstatus") @SerializedName("collectionstatus") val status: String? = "",
    @ColumnInfo(name = "summaryBalance") @SerializedName("summaryBalance") var summaryBalance: String? = "",
    @ColumnInfo(name = "summaryTotalIN") @SerializedName("summaryTotalIN") var summaryTotalIn: String? = "",
    @ColumnInfo(name = "summaryTotalOUT") @SerializedName("summaryTotalOUT") var summaryTotalOut: String? = "",
    @ColumnInfo(name = "extra1") @SerializedName("extra1") val extra1: String? = "",
    @ColumnInfo(name = "extra2") @SerializedName("extra2") val extra2: String? = ""
) : Parcelable {
    companion object {
        const val TABLE_NAME = "collections"

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionItem> = CollectionItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is written as an Int, so it must be read back with readInt, not readString, or
        // every later field shifts.
        out.writeInt(collectionId)
        out.writeString(createDate)
        out.writeString(startDate)
        out.writeString(organisationId)
        out.writeString(organisationName)
        out.writeString(organisationLogo)
        out.writeString(collectionRef)
        out.writeString(frequency)
        out.writeString(amount)
        out.writeString(balance)
        out.writeString(status)
        out.writeString(summaryBalance)
        out.writeString(summaryTotalIn)
        out.writeString(summaryTotalOut)
        out.writeString(extra1)
        out.writeString(extra2)
    }

    class CollectionItemCreator : Parcelable.Creator<CollectionItem> {
        override fun createFromParcel(parcel: Parcel): CollectionItem {
            // Arguments follow the constructor order, which is also the write order. If two
            // strings were swapped, nothing would fail; the values would silently land in the
            // wrong fields.
            return CollectionItem(
                parcel.readInt(),
                parcel.readString(), //create date
                parcel.readString(), // start date
                parcel.readString(), //org id
                parcel.readString(), //org name
                parcel.readString(), //org logo
                parcel.readString(), //ref
                parcel.readString(), //freq
                parcel.readString(), //amt
                parcel.readString(), //balance
                parcel.readString(), //status
                parcel.readString(), //summary balance
                parcel.readString(), //summary totalIn
                parcel.readString(), //summary totalOut
                parcel.readString(), //extra1
                parcel.readString() //extra2
            )
        }

        override fun newArray(size: Int): Array<CollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
