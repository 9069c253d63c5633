package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sends each property under its SerializedName key, so renaming a Kotlin property does not
 * change the request body.
 */
data class SubCategoryListRequest (

        @SerializedName("act")
        val action: String,

        @SerializedName("api_key")
        val apiKey: String,

        @SerializedName("api_pass")
        val apiPass: String,

        @SerializedName("cat_id")
        val catId: String

) {
    /**
     * Overrides the data-class toString, so the label here differs from the class name and the
     * api_pass value is printed as is.
     */
    override fun toString(): String {
        return "SubCategoryListPRQ(act=$action, api_key=$apiKey, api_pass=$apiPass, cat_id=$catId)"
    }
}
