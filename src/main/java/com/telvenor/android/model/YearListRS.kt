/*
 * Academic years reply: BaseResponse plus the years under Records, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class YearListRS(

	@field:SerializedName("Records")
	var records: List<AcademicYear>? = emptyList()

) : BaseResponse()
