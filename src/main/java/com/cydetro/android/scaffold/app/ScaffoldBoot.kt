/*
 * Boot steps are plain calls the app makes itself; the one step here reads the log file lifetime
 * from the logger config and hands it to LogManager.
 */
package com.cydetro.android.scaffold.app

import com.cydetro.android.scaffold.support.logger.LogManager

/**
 * Boot steps the app runs after the scaffold is initialized.
 */
object ScaffoldBoot {

    /**
     * Deletes log files older than ScaffoldConfig.logger.logFileMaxLife days.
     */
    fun bootDeleteExpiredLog() {
        LogManager.deleteExpiredLogFiles(ScaffoldConfig.logger.logFileMaxLife)
    }

}
