/*
 * Vendor category reply: BaseResponse plus the categories under Records, empty by default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorCategoryResponse(@SerializedName("Records") val records: List<VendorCategoryItem>? = emptyList()) : BaseResponse()
