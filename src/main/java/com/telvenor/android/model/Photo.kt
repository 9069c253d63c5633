/*
 * Holds one nullable image string; with no default, a missing key leaves it null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class Photo(
	@SerializedName("image")
	val image: String?
)
