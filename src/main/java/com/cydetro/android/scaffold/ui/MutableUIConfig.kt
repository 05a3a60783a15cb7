/*
 * Holds the writable UI settings, starting with a click throttle that keeps its timer per proxy.
 */
package com.cydetro.android.scaffold.ui

import android.os.SystemClock
import com.cydetro.android.scaffold.core.ActionProxy

/**
 * The UI settings, written through ScaffoldConfig.ui { }.
 */
object MutableUIConfig : UIConfig {

    /**
     * By default an action runs only if the proxy's last run was at least 500 ms earlier.
     */
    override var clickThrottledActionProxyCreator: () -> ActionProxy = {
        var lastRunTime = 0L
        ActionProxy { action ->
            val now = SystemClock.elapsedRealtime()
            // Dropped calls leave the timer alone. Example: after a run at 1000 ms, a call at 1300
            // ms is skipped and one at 1500 ms runs.
            if (lastRunTime == 0L || now - lastRunTime >= 500L) {
                lastRunTime = now
                action()
            }
        }
    }

}
