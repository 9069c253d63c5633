/*
 * Product row that Gson reads from lowercase JSON keys and Room keeps in the products table;
 * productCode is the primary key and is not generated, so a code appearing twice addresses one
 * row.
 */
package com.telvenor.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Only extra1 to extra5 name their columns; the other columns take the Kotlin property names, such
 * as productCode, not the JSON keys.
 */
@Entity(tableName = "products")
data class VendorProduct(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("productcode")
    val productCode: String,
    @SerializedName("catid") val catId: String? = "",
    @SerializedName("catname") val catName: String? = "",
    @SerializedName("productname") val productName: String? = "",
    @SerializedName("productamount") val productAmount: String? = "",
    @SerializedName("currency") val currency: String? = "",
    @SerializedName("extra1") @ColumnInfo(name = "extra1") var extra1: String? = "",
    @SerializedName("extra2") @ColumnInfo(name = "extra2") var extra2: String? = "",
    @SerializedName("extra3") @ColumnInfo(name = "extra3") var extra3: String? = "",
    @SerializedName("extra4") @ColumnInfo(name = "extra4") var extra4: String? = "",
    @SerializedName("extra5") @ColumnInfo(name = "extra5") var extra5: String? = ""
) {
    override fun toString(): String {
        return "VendorProductItem(productcode=$productCode, catid=$catId, catname=$catName, productname=$productName, productamount=$productAmount, currency=$currency, extra1=$extra1, extra2=$extra2, extra3=$extra3, extra4=$extra4, extra5=$extra5)"
    }
}
