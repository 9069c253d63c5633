/*
 * Gson response carrying a single id string from the id JSON key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UploadSignatureRS(
	@SerializedName("id")
	var id: String? = ""
) : BaseResponse()
