/*
 * Request body of act, api_key and api_pass, where every field is nullable and defaults to an
 * empty string.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class LogoutPRQ(

    @field:SerializedName("act")
    var act: String? = "",

    @field:SerializedName("api_key")
    var api_key: String? = "",

    @field:SerializedName("api_pass")
    var api_pass: String? = ""

)
