/*
 * Holds an optional MaintenanceInfo result from a Gson-parsed reply, extending BaseResponse;
 * result defaults to null.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class MaintenanceInfoResponse(@SerializedName("result") val result: MaintenanceInfo? = null): BaseResponse() {
    override fun toString(): String {
        return "MaintenanceInfoRS(result=$result)"
    }
}
