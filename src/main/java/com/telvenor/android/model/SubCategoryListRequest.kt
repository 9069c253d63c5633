/*
 * Gson-serialized request body that asks for the entries under one cat_id and carries the action
 * and API key and pass, all as non-null strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SubCategoryListRequest (

        @SerializedName("act")
        val type: String,

        @SerializedName("api_key")
        val userkey: String,

        @SerializedName("api_pass")
        val authcode: String,

        @SerializedName("cat_id")
        val cat_id: String

) {
    /**
     * Prints the JSON key names rather than the Kotlin property names.
     */
    override fun toString(): String {
        return "SubCategoryListPRQ(act=$type, api_key=$userkey, api_pass=$authcode, cat_id=$cat_id)"
    }
}
