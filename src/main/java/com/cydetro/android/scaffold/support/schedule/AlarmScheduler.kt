/*
 * Schedules and cancels an exact alarm for one PendingIntent, allowed to fire while the device is
 * idle.
 */
package com.cydetro.android.scaffold.support.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import com.cydetro.android.scaffold.app.Scaffold

/**
 * Fires [pendingIntent] through AlarmManager, in the wall-clock (RTC_WAKEUP) time base.
 */
open class AlarmScheduler(private val pendingIntent: PendingIntent) {

    /**
     * Looked up again on each access; the non-null assertion throws if the service is missing.
     */
    private val alarmManager: AlarmManager
        get() = ContextCompat.getSystemService(Scaffold.context, AlarmManager::class.java)!!

    fun scheduleAtTime(timeMillis: Long) {
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, timeMillis, pendingIntent)
    }

    fun cancel() {
        // Cancels alarms set with a matching PendingIntent, including one set by scheduleAtTime.
        alarmManager.cancel(pendingIntent)
    }

}
