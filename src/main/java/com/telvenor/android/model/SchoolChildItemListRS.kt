/*
 * Gson response whose Records JSON array fills the nullable school child list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SchoolChildItemListRS(
		@SerializedName("Records")
		var records: List<SchoolChildItem>? = listOf()
) : BaseResponse()
