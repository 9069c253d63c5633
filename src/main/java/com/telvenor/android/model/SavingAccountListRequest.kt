package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Sent as a Gson body; loginid and code go with the api credentials, and "Downloading" defaults to
 * false.
 */
data class SavingAccountListRequest (

    @SerializedName("act")
    val action: String,

    @SerializedName("api_key")
    val apiKey: String,

    @SerializedName("api_pass")
    val apiPass: String,

    @SerializedName("loginid")
    val loginId: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("Downloading")
    var downloading: Boolean? = false
) {
    /**
     * Prints the login id under the label "id" and includes the api_pass value.
     */
    override fun toString(): String {
        return "SavingAccountListPRQ(act=$action, api_key=$apiKey, api_pass=$apiPass, id=$loginId, code=$code, isDownloading=$downloading)"
    }
}
