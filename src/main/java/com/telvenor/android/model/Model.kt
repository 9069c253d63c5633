/*
 * Brand model record read by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the four strings in declaration order, and CREATOR reads them back by
 * position in that same order, so the two sequences must stay aligned.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("bmodel_id ") var modelId: String? = "",
    @SerializedName("bmodel_brand_id") var bmodelBrandId: String? = "",
    @SerializedName("bmodel_cat_id") var bmodelCatId: String? = "",
    @SerializedName("bmodel_title") var title: String? = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Model> {
        override fun createFromParcel(parcel: Parcel): Model {
            return Model(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Model?> {
            // Gives the framework a typed array of null slots to fill.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelId)
        parcel.writeString(bmodelBrandId)
        parcel.writeString(bmodelCatId)
        parcel.writeString(title)
    }

}
