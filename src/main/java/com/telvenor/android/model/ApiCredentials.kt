/*
 * The bare request body of action, key and pass under act, api_key and api_pass; CategoryListRQ is
 * an alias of it.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ApiCredentials(
    @SerializedName("act")
    val type: String,
    @SerializedName("api_key")
    val userkey: String,
    @SerializedName("api_pass")
    val authcode: String
)
