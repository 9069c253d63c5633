/*
 * Gson model holding one nullable image string mapped from the image key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("image") val image: String?,
)
