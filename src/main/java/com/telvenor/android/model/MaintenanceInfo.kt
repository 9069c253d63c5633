/*
 * Carries a maintenance notice that Gson fills from the keys named in each SerializedName.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaintenanceInfo(
    @SerializedName("title") var title: String? = "",
    @SerializedName("MaintenanceCheck") private var maintenanceCheck: Boolean? = false,
    @SerializedName("MaintenanceMsg") var maintenanceMsg: String? = "",
    @SerializedName("lastSavedTime") private var lastSavedTime: String? = "",

) {
    /**
     * Turns the nullable flag into a plain Boolean, so a missing or null MaintenanceCheck reads as
     * false.
     */
    fun getMaintenanceCheck(): Boolean {
        return maintenanceCheck == true
    }

    fun setLastSavedTime(time: String?) {
        lastSavedTime = time
    }

}
