/*
 * Request body for a savings statement list; Gson maps properties to their annotated keys, for
 * example id to loginid and savingId to savingid.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * isDownloading is the only property with a default, so callers may omit it and false is sent
 * under the Downloading key.
 */
data class SavingsStatementListPRQ(
    @SerializedName("act")
    val act: String,
    @SerializedName("api_key")
    val api_key: String,
    @SerializedName("api_pass")
    val api_pass: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("loginid")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("savingid")
    val savingId: String,
    @SerializedName("Downloading")
    val isDownloading: Boolean? = false
)
