/*
 * Gson reply carrying a nullable act string alongside the inherited status and message.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LogoutRS(
    @SerializedName("act") var act: String? = "",
) : BaseResponse()
