/*
 * Gson request body sending act, api_key, api_pass and vendorid, each a non-null string named as
 * its JSON key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorCategoryItemPRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("vendorid") var vendorid: String,
)
