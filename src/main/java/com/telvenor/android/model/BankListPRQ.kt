/*
 * Gson-serialized request body; act, api_key and api_pass are all required, non-null strings.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class BankListPRQ(

	@field:SerializedName("act")
	var act: String,

	@field:SerializedName("api_key")
	var key: String,

	@field:SerializedName("api_pass")
	var authCode: String

)
