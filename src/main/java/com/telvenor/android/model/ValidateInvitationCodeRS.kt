/*
 * Records stays untyped as List<Any?>, so Gson fills it with generic maps, strings or numbers.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ValidateInvitationCodeRS(

    @field:SerializedName("Records")
    var records: List<Any?>? = emptyList()

) : BaseResponse()
