/*
 * Answers a maintenance-info request by passing its fields to MaintenanceApi.checkMaintenance
 * inside the either block inherited from BaseRepository.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.repository.RequestHandler
import com.telvenor.android.model.MaintenanceInfoRequest
import com.telvenor.android.model.MaintenanceInfoResponse
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.MaintenanceApi

class AppInfoRepository(private val apiService: MaintenanceApi) : BaseRepository(), RequestHandler {

    /**
     * The result is an Either whose left side carries a MyException and right side the
     * MaintenanceInfoResponse.
     */
    override suspend fun handle(request: MaintenanceInfoRequest): Either<MyException, MaintenanceInfoResponse> = either {
        // Arguments are positional, so act, apiKey and apiPass must keep checkMaintenance's
        // parameter order.
        apiService.checkMaintenance(request.act, request.apiKey, request.apiPass)
    }

}
