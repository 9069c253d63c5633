/*
 * Describes one job batch row, stored by Room in the batches table, mapped from JSON by Gson under
 * the same snake_case keys, and passed between Android components as a Parcelable. A parcel
 * carries no field names, so writeToParcel and BatchItemCreator must handle the four strings in
 * the same order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = BatchItem.TABLE_NAME)
data class BatchItem(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = "job_batch_id") @SerializedName("job_batch_id") val jobBatchId: String,
    @ColumnInfo(name = "job_batch_code") @SerializedName("job_batch_code") val jobBatchCode: String? = "",
    @ColumnInfo(name = "job_ref_code") @SerializedName("job_ref_code") val jobRefCode: String? = "",
    @ColumnInfo(name = "job_status") @SerializedName("job_status") val jobStatus: String? = ""
): Parcelable {
    companion object {
        const val TABLE_NAME = "batches"

        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * creator when it unparcels a BatchItem.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BatchItem> = BatchItemCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(jobBatchId)
        out.writeString(jobBatchCode)
        out.writeString(jobRefCode)
        out.writeString(jobStatus)
    }

    class BatchItemCreator: Parcelable.Creator<BatchItem> {
        override fun createFromParcel(parcel: Parcel): BatchItem {
            // The batch id is written first and is non-null by type, so the !! holds for parcels
            // made by writeToParcel; the other three strings may read back as null.
            return BatchItem(parcel.readString()!!, parcel.readString(),  parcel.readString(),  parcel.readString())
        }

        override fun newArray(size: Int): Array<BatchItem?> {
            return arrayOfNulls(size)
        }
    }
}
