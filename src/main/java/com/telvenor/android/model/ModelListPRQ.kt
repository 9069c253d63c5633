/*
 * Request body for a model list, carrying the action, API credentials and bcat_id, all required,
 * under the JSON keys Gson uses.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ModelListPRQ(
    @SerializedName("act")
    val type: String,
    @SerializedName("api_key")
    val userkey: String,
    @SerializedName("api_pass")
    val authcode: String,
    @SerializedName("bcat_id")
    val bcat_id: String
) {
}
