package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only tx, ch, ts and userProfileId are required; the rest default to empty strings.
 */
data class ActivateCardPRQ(

	@field:SerializedName("act")
	var tx: String,

	@field:SerializedName("api_key")
	var ch: String,

	@field:SerializedName("api_pass")
	var ts: String,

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
