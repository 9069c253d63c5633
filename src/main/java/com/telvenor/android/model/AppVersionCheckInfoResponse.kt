/*
 * Adds a nullable result object to BaseResponse; it stays null when the reply omits it.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AppVersionCheckInfoResponse (

        @SerializedName("result")
        val result: AppVersionCheckInfo? = null

) : BaseResponse()
