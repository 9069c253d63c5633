/*
 * Runs as a foreground service that scans stored collections for payment log entries with status 0
 * dated before the service was created, and reports each matching collection once. onStartCommand
 * shows an ongoing notification, moves the service to the foreground with it, and runs the scan
 * through a Callable. The result goes to onItemsCollected and an error goes to onCheckError. When
 * anything is found, the text is placed in a local broadcast intent and also shown as a separate
 * notification. Both paths then stop the service after AppConfig.longDelayMillis.
 */
package com.telvenor.android.presentation.home.workmanager

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvenor.android.MyApplication
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.presentation.core.NotificationHelper
import com.telvenor.android.presentation.utility.AppConfig
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatAmountWithDefault
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.joda.time.DateTime

class DailyNotificationUpdateService : Service(), KoinComponent {

    // Database resolved from the dependency container on first use, with this service as parameter
    private val database: AppDatabase by lazy {
        get<AppDatabase> { parametersOf(this) }
    }
    private var disposables = CompositeDisposable()
    /**
     * This is set when the service object is created. Only log entries dated strictly before this
     * moment count.
     */
    private var cutoffDate = DateTime()
    private var notificationHelper: NotificationHelper? = null

    override fun onCreate() {
        super.onCreate()
        DebugLog.logDebug("DailyNotification Started >>>>>>>>>>>>>>>>>>>>>")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * START_STICKY lets the system recreate the service after killing it. The intent is never
     * read, so a null intent on restart changes nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startChecking()
        return START_STICKY
    }

    /**
     * The helper must exist before startForegroundNotification, whose !! reads its id and
     * notification. A service launched with startForegroundService must call startForeground soon,
     * or the system stops it.
     */
    private fun startChecking() {
        initNotificationHelper()
        startForegroundNotification()
        checkDailyNotifications()
    }

    private fun initNotificationHelper() {
        notificationHelper = NotificationHelper(this)
        val title =
            resources.getString(com.telvenor.gopaymepublic.R.string.notification_service_daily)
        val text =
            resources.getString(com.telvenor.gopaymepublic.R.string.notification_service_daily_desc)

        notificationHelper?.showNotification(
            title,
            text,
            null,
            notificationHelper?.getNotificationId()!!,
            false
        )
    }

    private fun startForegroundNotification() {
        startForeground(
            notificationHelper?.getNotificationId()!!,
            notificationHelper?.getNotification()!!
        )
    }

    private fun checkDailyNotifications() {
        disposables.add(
            Single.fromCallable(Callable { collectPendingItems() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { items -> onItemsCollected(items) },
                    { error -> onCheckError(error) }
                )
        )
    }

    private fun collectPendingItems(): ArrayList<String> {

        val collectedItems = arrayListOf<String>()
        val dailyCollection = database.appDao.getCollectionItems("1")

        // Collections with no payment log never produce a message.
        dailyCollection.forEach { collectionItem ->
            DebugLog.logDebug("DailyNotification collectionItem : ${collectionItem.organisationName}")

            // The flag makes several matching entries yield one message. Two entries before the
            // cutoff with status 0 still add a single line for that collection.
            var showNotification = false
            val paymentHistory = database.appDao.getPaymentLogItems(collectionItem.collectionId)
            if (paymentHistory.isNotEmpty()) {
                //Check if it has done already
                paymentHistory.forEach { historyItem ->
                    DebugLog.logDebug("DailyNotification Date : ${historyItem.date} Status : ${historyItem.status}")
                    if (DateUtils.parseDate(historyItem.date, "dd.MM.yyyy")
                            .isBefore(cutoffDate)
                    ) {
                        if (historyItem.status == 0) {
                            if (showNotification.not()) {
                                DebugLog.logDebug("DailyNotification Find out done >>>>>>> ")
                                showNotification = true
                            }
                        }
                    }
                }

                if (showNotification) {
                    val balance = collectionItem.balance?.formatAmountWithDefault()
                    val message =
                        "${collectionItem.organisationName} : ${collectionItem.collectionRef}, $balance"
                    collectedItems.add(message)
                }
            }
        }
        // The returned list is new for each scan, so items in onItemsCollected holds only this
        // run's messages.
        return collectedItems
    }

    private fun onItemsCollected(items: ArrayList<String>) {

        // With no items nothing is sent or shown, but the service still goes on to stop.
        if (items.isNotEmpty()) {
            // The text is the warning header and a blank line, then each message followed by a
            // blank line.
            var contentToSend =
                getString(com.telvenor.gopaymepublic.R.string.warning_daily_notification_update) + "\n\n"
            items.forEach { deliveryItem ->
                contentToSend += "$deliveryItem\n\n"
            }

            // Send to receiver
            val broadcastIntent = Intent("intent.action.daily.notification").apply {
                val bundle = Bundle().apply {
                    putString("message", contentToSend)
                }
                putExtras(bundle)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
            showDailyNotification(contentToSend)
        }
        scheduleNextCheck()
    }

    private fun onCheckError(error: Throwable) {
        // Print the error
        error.printStackTrace()
        scheduleNextCheck()
    }

    private fun scheduleNextCheck() {
        // Success and error both end here, and finishService runs once after
        // AppConfig.longDelayMillis.
        Handler().postDelayed({ finishService() }, AppConfig.longDelayMillis)
    }

    /**
     * This removes the ongoing notification, leaves the foreground and stops the service. The
     * helper read here is the latest one assigned, which after showDailyNotification is that new
     * instance.
     */
    private fun finishService() {
        notificationHelper?.cancelNotificationById(notificationHelper?.getNotificationId()!!)
        stopForeground(true)
        stopSelf()
        MyApplication.setIsFirstLaunch(false)
    }


    private fun showDailyNotification(message: String) {
        // The id is a random number from 0 to 1999, so repeated runs usually add a new
        // notification rather than replace an old one.
        val notificationId = Random.nextInt(2000)
        notificationHelper = NotificationHelper(this)
        val title = resources.getString(com.telvenor.gopaymepublic.R.string.notification_service_dollection)
        notificationHelper?.showNotification(title, message, null, notificationId, false)
    }
}
