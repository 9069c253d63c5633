/*
 * Gson request body sending API credentials, an act code, a card id and a status; userProfileId
 * travels under the key loginid.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CardStatusChangePRQ(
  @SerializedName("act")
  var act: String,
  @SerializedName("api_key")
  var apiKey: String,
  @SerializedName("api_pass")
  var apiPass: String,
  @SerializedName("loginid")
  var userProfileId: String,
  @SerializedName("cardid")
  var cardRegId: String,
	@SerializedName("status")
	var status:String
)
