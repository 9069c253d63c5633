/*
 * Holds one city as a row of the Room table "cities" and as a Gson JSON object, using the same
 * names for columns and keys. Room takes city_id as given rather than generating it, and
 * Parcelable carries a city between Android components.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "cities")
data class CityItem(
    @ColumnInfo(name = "city_id") @PrimaryKey(autoGenerate = false) @SerializedName("city_id") private var cityId: Int,
    @ColumnInfo(name = "city_title") @SerializedName("city_title") var cityTitle: String? = "",
    @ColumnInfo(name = "city_total_count") @SerializedName("city_total_count") var cityTotalCount: String? = "",
    @ColumnInfo(name = "lga_id") @SerializedName("lga_id") private var lga_id: String? = "",
    @ColumnInfo(name = "ward_id") @SerializedName("ward_id") private var ward_id: String? = ""
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five fields in constructor order; createFromParcel reads them back in that same
     * order, so changing either side alone shifts every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cityId)
        dest.writeString(cityTitle)
        dest.writeString(cityTotalCount)
        dest.writeString(lga_id)
        dest.writeString(ward_id)
    }

    class CityItemCreator : Parcelable.Creator<CityItem> {
        override fun createFromParcel(parcel: Parcel) = CityItem(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<CityItem> = CityItemCreator()
    }
}
