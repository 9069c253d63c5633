/*
 * Self-activation reply: Records arrives as a string, and the user profile comes under the key
 * return.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class SelfActivationResponse(

        @SerializedName("Records")
        val Records: String? = "",

        @SerializedName("return")
        val user: User? = null

) : BaseResponse()
