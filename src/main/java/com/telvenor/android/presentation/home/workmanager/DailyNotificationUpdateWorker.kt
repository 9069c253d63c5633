/*
 * A WorkManager worker that starts DailyNotificationUpdateService and reports success right away,
 * without waiting for the service to finish.
 */
package com.telvenor.android.presentation.home.workmanager

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telvenor.android.presentation.utility.DebugLog
import org.koin.core.component.KoinComponent
import org.joda.time.DateTime

class DailyNotificationUpdateWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters
) : Worker(context, workerParameters), KoinComponent {

    /**
     * Captured when the worker is constructed and used only in log lines.
     */
    private var startedAt = DateTime()

    init {
        DebugLog.logDebug("DailyNotification initiated ${startedAt.toString("dd/MM/yy hh:mm a")}")
    }

    override fun doWork(): Result {
        startDailyService()
        return Result.success()
    }

    private fun startDailyService() {
        DebugLog.logDebug("DailyNotification init ")
        // From Android O, a start from the background must use startForegroundService, which
        // obliges the service to call startForeground promptly. Older versions use startService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(
                Intent(
                    context,
                    DailyNotificationUpdateService::class.java
                )
            )
        } else {
            context.startService(Intent(context, DailyNotificationUpdateService::class.java))
        }
        DebugLog.logDebug("DailyNotification service ${startedAt.toString("dd/MM/yy hh:mm a")}")
    }
}
