/*
 * Models one job, keyed by its reference and carrying a date, organisation and quantity. It serves
 * as a Room row in the jobs table, a Gson object, and a Parcelable whose five strings are written
 * and read in the same fixed order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = JobItem.TABLE_NAME)
data class JobItem(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "job_ref") @SerializedName("job_ref") val jobRef: String,
    @ColumnInfo(name = "date") @SerializedName("date") val date: String? = "",
    @ColumnInfo(name = "org_code") @SerializedName("org_code") val orgCode: String? = "",
    @ColumnInfo(name = "org_name") @SerializedName("org_name") val orgName: String? = "",
    @ColumnInfo(name = "qty") @SerializedName("qty") val qty: String? = ""
): Parcelable {
    companion object {
        const val TABLE_NAME = "jobs"

        @JvmField
        val CREATOR: Parcelable.Creator<JobItem> = JobItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(jobRef)
        out.writeString(date)
        out.writeString(orgCode)
        out.writeString(orgName)
        out.writeString(qty)
    }

    class JobItemCreator: Parcelable.Creator<JobItem> {
        override fun createFromParcel(parcel: Parcel): JobItem {
            // jobRef is written first and is non-null, so the !! matches what writeToParcel
            // produces; the four optional fields may come back null.
            return JobItem(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<JobItem?> {
            return arrayOfNulls(size)
        }
    }
}
