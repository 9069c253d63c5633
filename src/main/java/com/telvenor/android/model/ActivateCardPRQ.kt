package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only act, api_key, api_pass and loginid are required; the rest default to empty strings.
 */
data class ActivateCardPRQ(

	@field:SerializedName("act")
	var act: String,

	@field:SerializedName("api_key")
	var api_key: String,

	@field:SerializedName("api_pass")
	var api_pass: String,

	@field:SerializedName("loginid")
	var loginid: String,

	@field:SerializedName("imei")
	var imei: String? = "",

	@field:SerializedName("merchantid")
	var merchantid: String? = "",

	@field:SerializedName("CardQR")
	var CardQR: String? = "",

	@field:SerializedName("description")
	var description: String? = "",

	@field:SerializedName("cardpin")
	var cardpin: String? = "",

	@field:SerializedName("photo")
	var photo: String? = ""

)
