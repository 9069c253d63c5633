/*
 * Holds a subcategory with its brand fields, which Gson reads from JSON and Android components can
 * pass as a Parcelable. The secondary constructor reads four strings in the order writeToParcel
 * writes them, and the private creator delegates to it. All fields are nullable, so nulls survive
 * the round trip.
 */
package com.telvenor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This class represents the subcategory model for the sub categories
 *
 */
data class SubCategory(
    @SerializedName("subcat_id")
    val subcatId: String? = "",
    @SerializedName("brand_id")
    val brandId: String? = "",
    @SerializedName("brand_title")
    val brandTitle: String? = "",
    @SerializedName("subcat_title")
    val subcatTitle: String? = ""
) : Parcelable {

    /**
     * Reads subcatId, brandId, brandTitle, subcatTitle in that order. Reordering either side
     * silently swaps values.
     */
    constructor(parcel: Parcel) : this(
        subcatId = parcel.readString(),
        brandId = parcel.readString(),
        brandTitle = parcel.readString(),
        subcatTitle = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.subcatId)
        parcel.writeString(this.brandId)
        parcel.writeString(this.brandTitle)
        parcel.writeString(this.subcatTitle)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "SubCategory(subcatId=$subcatId, brandId=$brandId, brandTitle=$brandTitle, subcatTitle=$subcatTitle)"
    }

    companion object {
        /**
         * CREATOR must be a static field named exactly this for the Parcelable framework to find
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategory> = SubCategoryCreator()
    }

    private class SubCategoryCreator : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory = SubCategory(parcel)

        override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
    }
}
