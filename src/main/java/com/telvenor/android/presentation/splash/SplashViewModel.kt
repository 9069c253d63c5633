/*
 * Sends one fixed maintenance request and publishes the repository's answer through
 * maintenanceResult, which the splash screen observes.
 */
package com.telvenor.android.presentation.splash

import com.telvenor.android.model.MaintenanceInfoRequest
import com.telvenor.android.model.MaintenanceInfoResponse
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.repository.RequestHandler
import kotlinx.coroutines.launch

/**
 * The start screen's one call: the maintenance check, which needs no login.
 */
class SplashViewModel(private val appInfoRepo: RequestHandler) : BaseViewModel() {

    val maintenanceResult = ListLiveData<MaintenanceInfoResponse>()

    fun checkMaintenanceInfo() {
        val prq = MaintenanceInfoRequest(
            act = "maintenance_check",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
        )
        // checkMaintenanceInfo returns before the request completes, so its caller learns the
        // outcome only from maintenanceResult.
        launch { postResult(appInfoRepo.handle(prq), maintenanceResult) }
    }
}
