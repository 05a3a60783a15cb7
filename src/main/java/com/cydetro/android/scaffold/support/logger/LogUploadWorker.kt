/*
 * Uploads the app's log files in a WorkManager job. enqueueOneTimeWork schedules a single run with
 * a start delay and a network constraint. doWork calls LogManager.flush, then sends each file
 * LogManager lists to the configured uploader. With no uploader, the run ends as success and no
 * file is opened. Any exception ends the run with a retry, so files already sent in that run are
 * sent again on the next attempt.
 */
package com.cydetro.android.scaffold.support.logger

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.app.ScaffoldConfig
import com.cydetro.android.scaffold.internal.ScaffoldLogger
import java.util.concurrent.TimeUnit

/**
 * Hands every log file to the configured LogUploader, under the file's name. A failed upload
 * makes WorkManager retry the whole run later.
 */
class LogUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing uploader counts as nothing to do, not as a failure, so WorkManager does not
        // schedule a retry.
        val uploader = ScaffoldConfig.logger.uploader ?: return Result.success()
        return try {
            // Flush runs before the files are listed and opened, so whatever it writes out is part
            // of this upload.
            LogManager.flush()
            LogManager.listLogFiles().forEach { file ->
                file.inputStream().use { uploader.upload(file.name, it) }
            }
            Result.success()
        } catch (e: Exception) {
            ScaffoldLogger.error("[LogUploadWorker] Upload failed", e)
            Result.retry()
        }
    }

    companion object {

        private const val ONE_TIME_WORK_NAME = "yg_log_upload_one_time"

        fun enqueueOneTimeWork(option: OneTimeLogUploadWorkerOption) {
            val request = OneTimeWorkRequest.Builder(LogUploadWorker::class.java)
                .setInitialDelay(option.initialDelayMillis, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(option.networkType).build())
                .build()
            // REPLACE cancels a run still pending under the same unique name, so repeated requests
            // collapse into the newest one, with its delay and constraint.
            WorkManager.getInstance(Scaffold.context).enqueueUniqueWork(ONE_TIME_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

    }

}
