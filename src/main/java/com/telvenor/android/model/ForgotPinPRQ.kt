/*
 * Request for a PIN reset; the agent_phone property is written under the JSON key "phone".
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ForgotPinPRQ(

  @SerializedName("act") var act: String,
  @SerializedName("api_key") var api_key: String,
  @SerializedName("api_pass") var api_pass: String,
  @SerializedName("phone") var agent_phone: String
)
