/*
 * Request body that adds a business; each field is a required non-null String whose property name
 * equals its JSON key, so Gson writes the ten keys exactly as the names read.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddBusinessRequest(
        @SerializedName("act") val act : String,
        @SerializedName("api_key") val api_key : String,
        @SerializedName("api_pass") val api_pass : String,
        @SerializedName("code") val code : String,
        @SerializedName("name") val name : String,
        @SerializedName("address") val address : String,
        @SerializedName("phone") val phone : String,
        @SerializedName("state") val state : String,
        @SerializedName("logo") val logo : String,
        @SerializedName("country") val country : String
)
