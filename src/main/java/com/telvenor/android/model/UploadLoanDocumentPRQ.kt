package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for Upload Loan Document API
 */
data class UploadLoanDocumentPRQ(
    @SerializedName("act")
    val serviceName: String,

    @SerializedName("api_key")
    val deviceId: String,

    @SerializedName("api_pass")
    val securityToken: String,

    @SerializedName("imei")
    val namTelcoOpr: String? = "",

    @SerializedName("loginid")
    val namUser: String? = "",

    @SerializedName("code")
    val nbrTlecomAccount: String? = "",

    @SerializedName("loanid")
    val loanAcctId: String? = "",

    @SerializedName("file1")
    var file1: String? = "",

    @SerializedName("file2")
    var file2: String? = "",

    @SerializedName("file3")
    var file3: String? = "",

    @SerializedName("file4")
    var file4: String? = "",

    @SerializedName("file5")
    var file5: String? = ""
)
