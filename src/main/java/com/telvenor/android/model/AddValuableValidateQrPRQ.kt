/*
 * Gson request body pairing API credentials and an act code with a customer phone and QR code.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AddValuableValidateQrPRQ(
  @SerializedName("act")
  var act: String,
  @SerializedName("api_key")
  var apiKey: String,
  @SerializedName("api_pass")
  var apiPass: String,
  @SerializedName("cust_phone")
  var custPhone: String,
  @SerializedName("qr_code")
  var qr: String
)
