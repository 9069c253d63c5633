/*
 * Gson body for the maintenance info call, carrying only the action name and the API key and pass.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaintenanceInfoRequest(
        @SerializedName("act") val act: String,
        @SerializedName("api_key") val apiKey : String,
        @SerializedName("api_pass") val apiPass : String
)
