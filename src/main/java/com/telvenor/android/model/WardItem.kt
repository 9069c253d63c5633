/*
 * Represents a ward record that Gson fills from JSON keys, Room stores as a row of the wards
 * table, and Android passes between components as a Parcelable. Besides its own id, title and
 * count, each ward carries state_id and lga_id as nullable text. No foreign key to other tables is
 * declared here.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "wards")
data class WardItem(
    @SerializedName("ward_id")
    @ColumnInfo(name = "ward_id")
    @PrimaryKey(autoGenerate = false)
    val wardId: Int,
    @SerializedName("ward_title")
    @ColumnInfo(name = "ward_title")
    val wardTitle: String? = "",
    @SerializedName("ward_total_count")
    @ColumnInfo(name = "ward_total_count")
    val wardTotalCount: String? = "",
    @SerializedName("state_id")
    @ColumnInfo(name = "state_id")
    val state_id: String? = "",
    @SerializedName("lga_id")
    @ColumnInfo(name = "lga_id")
    val lga_id: String? = ""
) : Parcelable {
    class WardItemCreator : Parcelable.Creator<WardItem> {
        override fun createFromParcel(parcel: Parcel): WardItem {
            // Arguments follow writeToParcel's order: the Int id, then title, count, state_id and
            // lga_id. readString may return null, which every String? field accepts.
            return WardItem(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WardItem?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(wardId)
        out.writeString(wardTitle)
        out.writeString(wardTotalCount)
        out.writeString(state_id)
        out.writeString(lga_id)
    }
    companion object {
        /**
         * This must stay a static field named CREATOR so Android can rebuild a WardItem from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WardItem> = WardItemCreator()
    }
}
