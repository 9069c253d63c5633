/*
 * Response that adds a single act string to what BaseResponse provides.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SelfDeviceCheckRS(

  @SerializedName("act") var act: String
) : BaseResponse()
