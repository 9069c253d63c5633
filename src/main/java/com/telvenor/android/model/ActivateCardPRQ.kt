package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only act, apiKey, apiPass and userProfileId are required; the rest default to empty strings.
 */
data class ActivateCardPRQ(

	@field:SerializedName("act")
	var act: String,

	@field:SerializedName("api_key")
	var apiKey: String,

	@field:SerializedName("api_pass")
	var apiPass: String,

	@field:SerializedName("loginid")
	var userProfileId: String,

	@field:SerializedName("imei")
	var deviceId: String? = "",

	@field:SerializedName("merchantid")
	var merchantId: String? = "",

	@field:SerializedName("CardQR")
	var qrRefNo: String? = "",

	@field:SerializedName("description")
	var notes: String? = "",

	@field:SerializedName("cardpin")
	var pin: String? = "",

	@field:SerializedName("photo")
	var photo: String? = ""

)
