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
    var isStatus: Boolean
        get() = status == true
        set(value) {
            status = value
        }

    /** The same flag under the names the screens read it by. */
    val success: Boolean
        get() = isStatus
    val isSuccess: Boolean
        get() = isStatus

    /** Whether the records may be stored in the local cache; never sent or read on the wire. */
    @Transient
    var isCacheable: Boolean = true
}
