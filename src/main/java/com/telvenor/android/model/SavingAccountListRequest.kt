/*
 * Gson-serialized request body with the action, API key and pass, login id and code, plus a
 * mutable Downloading flag that starts false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SavingAccountListRequest (

    @SerializedName("act")
    val act: String,

    @SerializedName("api_key")
    val key: String,

    @SerializedName("api_pass")
    val authCode: String,

    @SerializedName("loginid")
    val loginId: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("Downloading")
    var downloading: Boolean? = false
) {
    /**
     * Some labels differ from the JSON keys, for example id for loginid and isDownloading for
     * Downloading.
     */
    override fun toString(): String {
        return "SavingAccountListPRQ(act=$act, api_key=$key, api_pass=$authCode, id=$loginId, code=$code, isDownloading=$downloading)"
    }
}
