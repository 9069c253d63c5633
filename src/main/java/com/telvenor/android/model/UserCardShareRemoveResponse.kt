/*
 * Reply to removing a card share: BaseResponse plus the shared items under Records, empty by
 * default.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class UserCardShareRemoveResponse(

        @SerializedName("Records")
        val records: List<UserCardSharedItem>? = emptyList()
) : BaseResponse()
