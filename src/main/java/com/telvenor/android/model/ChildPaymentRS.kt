/*
 * Records maps to one ChildPayment object rather than a list, and is null when absent.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ChildPaymentRS(

	@field:SerializedName("Records")
	val records: ChildPayment? = null

) : BaseResponse()
