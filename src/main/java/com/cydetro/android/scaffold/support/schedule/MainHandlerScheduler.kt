/*
 * A HandlerScheduler whose Runnable runs on the main thread's looper.
 */
package com.cydetro.android.scaffold.support.schedule

import android.os.Looper

open class MainHandlerScheduler(runnable: Runnable) :
    HandlerScheduler(Looper.getMainLooper(), runnable)
