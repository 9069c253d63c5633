/*
 * Immutable Gson model of one vendor category, in which each of the four JSON keys maps to a
 * nullable string that defaults to empty when absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorCategoryItem(

	@field:SerializedName("catid")
	val catid: String? = "",

	@field:SerializedName("catcode")
	val catcode: String? = "",

	@field:SerializedName("catname")
	val catname: String? = "",

	@field:SerializedName("product")
	val product: String? = ""

)
