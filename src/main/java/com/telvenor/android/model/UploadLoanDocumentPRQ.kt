package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for Upload Loan Document API
 */
data class UploadLoanDocumentPRQ(
    @SerializedName("act")
    val act: String,

    @SerializedName("api_key")
    val apiKey: String,

    @SerializedName("api_pass")
    val apiPass: String,

    @SerializedName("imei")
    val imei: String? = "",

    @SerializedName("loginid")
    val loginId: String? = "",

    @SerializedName("code")
    val mobileAccount: String? = "",

    @SerializedName("loanid")
    val loanId: String? = "",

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
