/*
 * Represents a local government area record that Gson fills from JSON keys, Room stores as a row
 * of the lgas table, and Android passes between components as a Parcelable.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "lgas")
data class LgaItem (
    @SerializedName("lga_id")
    @ColumnInfo(name = "lga_id")
    @PrimaryKey(autoGenerate = false)
    val lgaId: Int,
    @SerializedName("lga_title")
    @ColumnInfo(name = "lga_title")
    val lgaTitle: String? = "",
    @SerializedName("lga_total_count")
    @ColumnInfo(name = "lga_total_count")
    val lgaTotalCount: String? = ""
) : Parcelable {
    class LgaItemCreator : Parcelable.Creator<LgaItem> {
        override fun createFromParcel(parcel: Parcel): LgaItem {
            // Reads the fields in the same order writeToParcel writes them: the Int id first, then
            // the title, then the count. Changing one order without the other puts values in the
            // wrong fields.
            return LgaItem(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LgaItem?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lgaId)
        out.writeString(lgaTitle)
        out.writeString(lgaTotalCount)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * rebuilding an LgaItem from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LgaItem> = LgaItemCreator()
    }
}
