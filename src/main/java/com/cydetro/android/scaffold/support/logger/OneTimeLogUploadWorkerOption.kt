package com.cydetro.android.scaffold.support.logger

import androidx.work.NetworkType

/**
 * A single upload of the log files, started [initialDelayMillis] after enqueueing once the
 * network matches [networkType].
 */
class OneTimeLogUploadWorkerOption(val initialDelayMillis: Long, val networkType: NetworkType)
