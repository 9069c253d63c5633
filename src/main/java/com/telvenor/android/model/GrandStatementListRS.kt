/*
 * Records maps to a single GrandStatementItem object rather than an array, and is null if missing.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class GrandStatementListRS(

	@field:SerializedName("Records")
	val records: GrandStatementItem? = null

) : BaseResponse()
