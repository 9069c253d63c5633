/*
 * Declares one suspend call that exchanges a MaintenanceInfoRequest for an Either of MyException
 * or a nullable MaintenanceInfoResponse.
 */
package com.telvenor.android.repository

import com.telvenor.android.data.Either
import com.telvenor.android.model.MaintenanceInfoRequest
import com.telvenor.android.model.MaintenanceInfoResponse
import com.telvenor.android.domain.exceptions.MyException

interface RequestHandler {
    suspend fun handle(mir: MaintenanceInfoRequest): Either<MyException, MaintenanceInfoResponse?>
}
