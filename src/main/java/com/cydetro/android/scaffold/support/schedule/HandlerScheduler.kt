/*
 * Posts one Runnable to a Handler now, at an uptime instant, or after a delay; cancel drops its
 * pending posts.
 */
package com.cydetro.android.scaffold.support.schedule

import android.os.Handler
import android.os.Looper

open class HandlerScheduler(private val handler: Handler, private val runnable: Runnable) {

    constructor(looper: Looper, runnable: Runnable) : this(Handler(looper), runnable)

    /**
     * Each schedule method returns false if the looper is quitting and the Runnable was not
     * queued.
     */
    fun schedule(): Boolean {
        return handler.post(runnable)
    }

    fun scheduleAtTime(uptimeMillis: Long): Boolean {
        return handler.postAtTime(runnable, uptimeMillis)
    }

    fun scheduleDelayed(delayMillis: Long): Boolean {
        return handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }

}
