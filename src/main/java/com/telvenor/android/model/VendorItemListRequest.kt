/*
 * Gson-serialized request body for one merchant's item list, carrying the action, API key and
 * pass, and merchantid, plus a mutable Downloading flag that starts false.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class VendorItemListRequest (

    @SerializedName("act")
    val act: String,

    @SerializedName("api_key")
    val apiKey: String,

    @SerializedName("api_pass")
    val apiPass: String,

    @SerializedName("merchantid")
    val merchantId: String,

    @SerializedName("Downloading")
    var isDownload: Boolean? = false
) {
    /**
     * Uses isDownloading as the label for the Downloading key.
     */
    override fun toString(): String {
        return "VendorItemListPRQ(act=$act, api_key=$apiKey, api_pass=$apiPass, merchantid=$merchantId, isDownloading=$isDownload)"
    }
}
