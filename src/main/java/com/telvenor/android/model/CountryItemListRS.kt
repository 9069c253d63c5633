/*
 * Gson response whose Records JSON array fills the nullable records list.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CountryItemListRS(
	@SerializedName("Records")
	var records: List<CountryItem>? = listOf()
) : BaseResponse()
