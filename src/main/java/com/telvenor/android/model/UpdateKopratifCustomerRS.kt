/*
 * Response model extending BaseResponse that adds only a QR file string, which defaults to empty.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UpdateKopratifCustomerRS(
    @SerializedName("qr_file")
    var qrFile: String? = ""
) : BaseResponse()
