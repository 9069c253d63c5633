package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Request body that changes a card's status; every field is required, none has a default.
 */
data class CardStatusChangePRQ(
  @SerializedName("act")
  var act: String,
  @SerializedName("api_key")
  var api_key: String,
  @SerializedName("api_pass")
  var api_pass: String,
  @SerializedName("loginid")
  var loginid: String,
  @SerializedName("cardid")
  var cardid: String,
	@SerializedName("status")
	var status:String
)
