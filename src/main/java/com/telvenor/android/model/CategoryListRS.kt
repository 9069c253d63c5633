/*
 * Gson target for categories, read from the lowercase "records" key.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class CategoryListRS(

  @SerializedName("records") var records: List<Category>? = listOf()

) : BaseResponse()
