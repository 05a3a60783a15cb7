/*
 * Wraps a foreground-service Intent in a PendingIntent and passes it to the AlarmScheduler base.
 */
package com.cydetro.android.scaffold.support.schedule

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build

import com.cydetro.android.scaffold.app.Scaffold

open class ForegroundServiceAlarmScheduler : AlarmScheduler {

    /**
     * Uses request code 0 and sets FLAG_MUTABLE only from Android 12 on; equal intents get the
     * same PendingIntent back.
     */
    constructor(intent: Intent) : super(
        PendingIntent.getForegroundService(
            Scaffold.context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
    )

    constructor(cls: Class<out Service>) : this(Intent(Scaffold.context, cls))

}
