/*
 * Wraps a broadcast Intent, or one built for a receiver class, in a PendingIntent and hands it to
 * the AlarmScheduler base.
 */
package com.cydetro.android.scaffold.support.schedule

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Build

import com.cydetro.android.scaffold.app.Scaffold

open class BroadcastAlarmScheduler : AlarmScheduler {

    /**
     * FLAG_MUTABLE is set only from Android 12 (S) on, where a mutability flag is required; older
     * versions pass no flags.
     */
    constructor(intent: Intent) : super(
        PendingIntent.getBroadcast(
            Scaffold.context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
    )

    constructor(cls: Class<out BroadcastReceiver>) : this(Intent(Scaffold.context, cls))

}
