/*
 * Holds the result of an app version check, with a separate store URL, current version and force
 * flag for the agent variant.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class AppVersionCheckInfo(
    @SerializedName("title") val title: String? = "",
    @SerializedName("androidGoogleUrl") val androidGoogleUrl: String? = "",
    @SerializedName("androidCurrentVer") val androidCurrentVer: String? = "",
    @SerializedName("androidGoogleUrlAgent") val androidGoogleUrlAgent: String? = "",
    @SerializedName("androidCurrentVerAgent") val androidCurrentVerAgent: String? = "",
    @SerializedName("forceDownload") val forceDownload: Boolean? = false,
    @SerializedName("forceDownloadAgent") val forceDownloadAgent: Boolean? = false
) {
    /**
     * True only when forceDownload is exactly true, so a null or false flag both give false; the
     * agent flag is never consulted here.
     */
    val isForceDownload: Boolean
        get() = forceDownload == true
}
