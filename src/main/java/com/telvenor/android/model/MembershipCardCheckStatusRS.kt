/*
 * Response model extending BaseResponse with QR status, QR file and request reference code
 * strings, each defaulting to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MembershipCardCheckStatusRS(
    @SerializedName("qr_status")
    var qrStatus: String? = "",
    @SerializedName("qr_file")
    var qrFile: String? = "",
    @SerializedName("req_ref_code")
    var reqRefCode: String? = ""
) : BaseResponse()
