/*
 * Records is a val, so Kotlin code cannot reassign it after parsing.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UserCardSharedItemListRS(

  @SerializedName("Records") val records: List<UserCardSharedItem>? = listOf()

) : BaseResponse()
