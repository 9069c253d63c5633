package com.telvenor.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Open so each response type inherits Status and Message; Message also accepts the alternate key
 * "msg".
 */
open class BaseResponse(
    @Expose
    @SerializedName("Status")
    var status: Boolean? = false,
    @Expose
    @SerializedName(value = "Message", alternate = ["msg"])
    var message: String? = ""
) {
    /**
     * Treats a null or missing Status the same as false.
     */
    val isStatus: Boolean
        get() = status == true
}
