/*
 * Builds and posts notifications on a single low-importance channel. Each showNotification call
 * first runs cancelNotification, which clears the default id 1001 on API 23 and later. It then
 * builds the notification through NotificationCompat.Builder, creates the channel on API 26 and
 * later before posting, and posts under the caller-supplied id. The last built notification is
 * kept so that getNotification can return it.
 */
package com.telvenor.android.presentation.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.gopaymepublic.R

class NotificationHelper(private val context: Context) {
    /**
     * A value of 1 is NotificationCompat's high priority, which applies only below API 26; from
     * API 26 onward the channel's low importance governs instead.
     */
    private val priority = 1
    private var compatManager: NotificationManagerCompat? = null
    private val CHANNEL_ID = "General"
    /**
     * This is the id cleared by cancelNotification and returned by getNotificationId. Nothing in
     * this class reassigns it, so it differs from any other id passed to showNotification.
     */
    private var NOTIFICATION_ID = 1001

    private var notification: Notification? = null

    private var builder: NotificationCompat.Builder? = null

    fun cancelNotification(){
        DebugLog.logDebug( "Delay Notification Canceled")
        // activeNotifications needs API 23, so on older versions nothing is cancelled.
        if(android.os.Build.VERSION.SDK_INT >= 23) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.activeNotifications?.let { notifications ->
                notifications.forEach {
                    if (it.id != NOTIFICATION_ID) it.id
                }
                // The cancel runs only when the active-notification array is non-null.
                mNotificationManager.cancel(NOTIFICATION_ID)
            }
        }
    }

    fun cancelNotificationById(id:Int){
        DebugLog.logDebug( "Delay Notification Canceled for ID ")
        if(android.os.Build.VERSION.SDK_INT >= 23) {
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.activeNotifications?.let { notifications ->
                notifications.forEach {
                    it.id
                }
                // Cancels the given id under the same API 23 and non-null conditions as
                // cancelNotification.
                mNotificationManager.cancel(id)
            }
        }
    }
    fun getNotificationId(): Int {
        return NOTIFICATION_ID
    }
    /**
     * Returns null until showNotification has run at least once.
     */
    fun getNotification(): Notification? {
        return notification
    }

    @SuppressLint("ServiceCast")
    fun showNotification(title:String, text:String,pendingIntent: PendingIntent?,NotificationId: Int,isOnGoing: Boolean = false)
    {
        // Clears the default id first; a notification already posted under a different
        // NotificationId is replaced by the notify call instead.
        cancelNotification();

        DebugLog.logDebug( "Notification showNotification called")
        DebugLog.logDebug( "Notification showNotification NotificationId : "+NotificationId)
        compatManager = NotificationManagerCompat.from(context)
        builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(priority)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        // An ongoing notification stays until it is cancelled in code. Otherwise, auto-cancel
        // removes it when the user taps it.
        if (isOnGoing)
            builder?.setOngoing(true)
        else {
            builder?.setAutoCancel(true)
            builder?.setOngoing(false)

        }
        if (pendingIntent != null){
            builder?.setContentIntent(pendingIntent)
        }

        // The builder was assigned just above, so the assertion holds.
        notification = builder!!.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this again for an existing channel id does not reset the importance the user
            // may have changed.
            val channel = NotificationChannel(CHANNEL_ID,  context.getString(R.string.app_name_io), NotificationManager.IMPORTANCE_LOW)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Posting with an id that is already showing replaces that notification in place.
        compatManager?.notify(NotificationId, notification!!)
    }



}
