/*
 * Gson reply model holding a date string beside the inherited status and message.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ActivateCardRS(
    @SerializedName("date") val date: String
) : BaseResponse()
