/*
 * Drives the daily reminder end to end under Robolectric. Each test installs its own WorkManager,
 * writes rows straight into the app database off the main thread, and then starts the unique daily
 * work by id. The worker's service start is only recorded, not performed, so the test builds that
 * service by hand from the recorded intent. It then compares the posted notification with the home
 * screen dialog. The WorkManager delegate set before each test is process-wide static state, so it
 * must be cleared after the test.
 */
package com.telvenor.android.print

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.telvenor.android.data.database.AppDatabase
import com.telvenor.android.model.CollectionPaymentLogItem
import com.telvenor.android.presentation.home.workmanager.DailyNotificationUpdateService
import com.telvenor.android.testing.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * The daily payment reminder: the work the home screen schedules runs the service, which reports
 * the stored running collections with an unpaid entry already due, by notification and to the
 * home screen.
 */
class DailyReminderTest : AppTest() {

    /** WorkManager as a fresh process has it, for this test's application. */
    @Before
    fun freshWorkManager() {
        // Binds WorkManager to this test's application, so work the home screen enqueues lands
        // here and not in an instance left over from an earlier test.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(app, Configuration.Builder().build(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true)
        )
    }

    /**
     * Clears the static delegate so that only the instance the next test installs is in use.
     */
    @After
    fun dropWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Writes the collection row by raw insert with CONFLICT_REPLACE, so a repeated id overwrites
     * the earlier row, then adds its log entries through the DAO. Each pair is a dd.MM.yyyy date
     * and a paid flag: 1 for paid, 0 for unpaid. Reference and balance come from the id, so id 2
     * gives CL-0002 and balance 2000.
     */
    private fun storeCollection(db: AppDatabase, id: Int, status: String, vararg logs: Pair<String, Int>) {
        db.openHelper.writableDatabase.insert("collections", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("collectionid", id)
            put("OrganisationName", "Lagos Teachers Cooperative")
            put("CollectionREF", "CL-000$id")
            put("Balance", "${id}000")
            put("collectionstatus", status)
        })
        db.appDao.insertCollectionPaymentLogs(logs.map { (date, paid) -> CollectionPaymentLogItem(0, date, id, "1000", paid) })
    }

    /**
     * A notification without text maps to the string "null" instead of throwing.
     */
    private fun notificationTexts(): List<String> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    @Test
    fun remindsOfDueUnpaidEntriesOfRunningCollections() {
        openHome(loggedIn = true)
        val db = GlobalContext.get().get<AppDatabase>()
        // join blocks until all four collections are stored, so the work below sees every one of
        // them.
        thread { // Room refuses the main thread
            // Collection 1 has one unpaid entry already past its date; collection 2 has two such
            // entries and must still be listed only once.
            storeCollection(db, 1, "1", "31.01.2024" to 1, "29.02.2024" to 0)
            storeCollection(db, 2, "1", "31.01.2024" to 0, "29.02.2024" to 0)
            storeCollection(db, 3, "1", "31.01.2024" to 1, "31.01.2099" to 0) // unpaid, but not due yet
            storeCollection(db, 4, "2", "31.01.2024" to 0) // not running
        }.join()

        // the work the home screen scheduled, run as the system runs it
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("daily_notification").get().single()
        // ENQUEUED shows the work is scheduled but has not run yet, so the run started below is
        // its first.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // Runs the work at once by id, without waiting for its schedule.
        WorkManagerImpl.getInstance(app).startWork(work.id.toString())
        var started: Intent? = null
        // The intent is polled because the worker issues the start asynchronously.
        waitFor { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(DailyNotificationUpdateService::class.java.name, started!!.component!!.className)
        val service = Robolectric.buildService(DailyNotificationUpdateService::class.java, started).create().startCommand(0, 1).get()

        waitFor { notificationTexts().any { it.contains("CL-0001") } }
        // single fails if two notifications carry the reminder.
        val reminder = notificationTexts().single { it.contains("CL-0001") }
        assertTrue(reminder, reminder.contains("Lagos Teachers Cooperative : CL-0002"))
        // Collection 2's two overdue entries still yield a single mention.
        assertEquals(1, Regex("CL-0002").findAll(reminder).count())
        assertFalse(reminder, reminder.contains("CL-0003") || reminder.contains("CL-0004"))

        // the home screen shows the same text
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(reminder, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Advances four seconds of simulated main-looper time, so a stop the service posts within
        // that span runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // isStoppedBySelf is true only when the service itself called stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
