/*
 * Describes one QR code record that Room stores in table qrs, that Gson maps from JSON and that is
 * passed between Android components as a Parcelable. All six fields are strings. writeToParcel
 * writes them in constructor order, and CREATOR reads them back in that same order.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * The caller must supply qrCode as the primary key, and each column name equals its JSON key.
 */
@Entity(tableName = "qrs")
data class QrItem(
        @ColumnInfo(name = "qr_code")
        @SerializedName("qr_code")
        @PrimaryKey(autoGenerate = false) var qrCode: String,

        @ColumnInfo(name = "qr_batch_id")
        @SerializedName("qr_batch_id")
        var qrBatchId: String? = "",

        @ColumnInfo(name = "pl_link")
        @SerializedName("pl_link")
        var plLink: String? = "",

        @ColumnInfo(name = "qr_image")
        @SerializedName("qr_image")
        var qrImage: String? = "",

        @ColumnInfo(name = "qr_gen")
        @SerializedName("qr_gen")
        var qrGen: String? = "",

        @ColumnInfo(name = "qr_status")
        @SerializedName("qr_status")
        var qrStatus: String? = ""
) : Parcelable {

    /**
     * This order must match createFromParcel exactly, because the values are read back by position
     * only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCode)
        parcel.writeString(qrBatchId)
        parcel.writeString(plLink)
        parcel.writeString(qrImage)
        parcel.writeString(qrGen)
        parcel.writeString(qrStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrItem> {
            override fun createFromParcel(parcel: Parcel): QrItem {
                // The first value, qrCode, uses !! and throws if a null was written for it.
                return QrItem(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<QrItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
