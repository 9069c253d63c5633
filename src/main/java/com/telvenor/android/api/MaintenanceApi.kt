package com.telvenor.android.api

import com.telvenor.android.model.MaintenanceInfoResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * API interface for maintenance check
 */
interface MaintenanceApi {
    /**
     * Check if the API is under maintenance
     */
    @FormUrlEncoded
    @POST("maintenance_check")
    suspend fun checkMaintenance(
        @Field("act") act: String,
        @Field("api_key") apiKey: String,
        @Field("api_pass") apiPass: String
    ): MaintenanceInfoResponse
}
