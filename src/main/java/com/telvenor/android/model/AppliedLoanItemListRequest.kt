/*
 * Request body for the applied-loan list filtered by status; the property id is sent as loginid,
 * and Downloading defaults to false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AppliedLoanItemListRequest(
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
    @SerializedName("status")
    val status: String,
    @SerializedName("Downloading")
    val isDownloading: Boolean? = false
)
