/*
 * Request body that sends the API credentials with imei, type, login, name and file path strings.
 * Every field is required, and the property id goes out as "loginid".
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UploadSignaturePRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("imei") var imei: String,
    @SerializedName("type") var type: String,
    @SerializedName("loginid") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("filePath") var filePath: String
)
