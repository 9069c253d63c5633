package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body that validates a QR code against a customer phone number.
 */
data class AddValuableValidateQrPRQ(
  @SerializedName("act")
  var act: String,
  @SerializedName("api_key")
  var api_key: String,
  @SerializedName("api_pass")
  var api_pass: String,
  @SerializedName("cust_phone")
  var cust_phone: String,
  @SerializedName("qr_code")
  var qr_code: String
)
