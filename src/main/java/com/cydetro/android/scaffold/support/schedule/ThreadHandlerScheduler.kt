package com.cydetro.android.scaffold.support.schedule

import android.os.HandlerThread

/**
 * Runs the runnable on its own background thread, named [name], so it may block.
 */
open class ThreadHandlerScheduler(name: String, runnable: Runnable) :
    HandlerScheduler(HandlerThread(name).apply { start() }.looper, runnable)
