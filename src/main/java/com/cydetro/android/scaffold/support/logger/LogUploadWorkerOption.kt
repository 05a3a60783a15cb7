package com.cydetro.android.scaffold.support.logger

import androidx.work.NetworkType

/**
 * Periodic upload of the log files, every [repeatIntervalMillis] (WorkManager's minimum is 15
 * minutes) when the network matches [networkType].
 */
class LogUploadWorkerOption(val repeatIntervalMillis: Long, val networkType: NetworkType)
