/*
 * Gson request body with seven required, non-null string fields; the property id is serialized
 * under the key loginid.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LoanItemForGuarantorListPRQ(
    @SerializedName("act") var act: String,
    @SerializedName("api_key") var api_key: String,
    @SerializedName("api_pass") var api_pass: String,
    @SerializedName("imei") var imei: String,
    @SerializedName("loginid") var id: String,
    @SerializedName("code") var code: String,
    @SerializedName("status") var status: String,
)
