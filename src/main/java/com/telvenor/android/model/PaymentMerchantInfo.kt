/*
 * Immutable Gson model of merchant payment settings, in which every property is a nullable String
 * defaulting to empty, so callers must handle conversion and null themselves.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class PaymentMerchantInfo(

	@field:SerializedName("merchantid")
	val merchantid: String? = "",

	@field:SerializedName("merchantname")
	val merchantname: String? = "",

	@field:SerializedName("merchantcode")
	val merchantcode: String? = "",

	@field:SerializedName("compulsory")
	val compulsory: String? = "",

	@field:SerializedName("compulsorymsg")
	val compulsorymsg: String? = "",

	@field:SerializedName("optional")
	val optional: String? = "",

	@field:SerializedName("compulsoryinstallment")
	val compulsoryInstallment: String? = "",

	@field:SerializedName("optionalinstallment")
	val optionalInstallment: String? = ""

)
