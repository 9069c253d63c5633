/*
 * Carries one customer's identity and contact fields as Gson maps them from JSON keys. Every field
 * is a read-only nullable string that defaults to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ShareCardCustomerInfo(
    @SerializedName("code") val code: String? = "",
    @SerializedName("firstname") val firstname: String? = "",
    @SerializedName("id") val id: String? = "",
    @SerializedName("loginid") val loginid: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("photo") val photo: String? = "",
    @SerializedName("surname") val surname: String? = ""
)
