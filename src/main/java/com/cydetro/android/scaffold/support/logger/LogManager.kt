/*
 * writeLog checks the console and file appenders separately against the config for the log's name.
 * The console line prints on the calling thread, and the file line is written either inline or
 * queued. Listing, deleting and writing files all hold fileLock, so a cleanup never overlaps a
 * write.
 */
package com.cydetro.android.scaffold.support.logger

import com.cydetro.android.scaffold.app.Scaffold
import com.cydetro.android.scaffold.app.ScaffoldConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Writes logs to the console (android.util.Log) and to one file per day and logger name,
 * files/yg_logs/<yyyy-MM-dd>_<name>.log, each as enabled for the logger's name and level.
 * File writes go through one background thread unless the logger is synchronized.
 */
object LogManager {

    private const val LOG_DIRECTORY = "yg_logs"

    /**
     * A daemon thread never keeps the process alive, and a single thread writes queued lines in
     * order.
     */
    private val fileExecutor = Executors.newSingleThreadExecutor { Thread(it, "yg_log_writer").apply { isDaemon = true } }

    private val fileLock = Any()

    /**
     * The log directory made by the last write, so it is made once and not for every line.
     */
    private var createdDirectory: File? = null

    fun writeLog(log: Log, synchronized: Boolean) {
        val config = ScaffoldConfig.logger
        // e.g. a WARN log passes a console level of INFO but not one of ERROR, since levels
        // compare by declaration order.
        if (config.findConsoleAppenderEnabled(log.name) && config.findConsoleAppenderLevel(log.name) <= log.logLevel) {
            val text = log.message?.toString() ?: ""
            android.util.Log.println(
                log.logLevel.priority,
                log.name,
                if (log.error == null) text else text + "\n" + android.util.Log.getStackTraceString(log.error)
            )
        }
        if (config.findFileAppenderEnabled(log.name) && config.findFileAppenderLevel(log.name) <= log.logLevel) {
            // Inline writes finish before writeLog returns; queued writes may still be pending if
            // the process ends.
            if (synchronized) {
                appendToFile(log)
            } else {
                fileExecutor.execute { appendToFile(log) }
            }
        }
    }

    private fun appendToFile(log: Log) {
        try {
            // A new formatter per call, because SimpleDateFormat is not thread-safe and both the
            // caller and writer threads reach here.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(log.time)
            val line = StringBuilder()
                .append(time)
                .append(' ').append(log.processId).append('-').append(log.threadId).append('/').append(log.threadName)
                .append(' ').append(log.logLevel.name).append('/').append(log.name).append(": ").append(log.message)
                .append('\n')
            if (log.error != null) {
                line.append(android.util.Log.getStackTraceString(log.error)).append('\n')
            }
            // The day comes from the log's own time, not the write time, so a queued line lands in
            // its own day's file.
            val day = time.substringBefore(' ')
            synchronized(fileLock) {
                val directory = logDirectory()
                if (directory != createdDirectory) {
                    directory.mkdirs()
                    createdDirectory = directory
                }
                File(directory, "${day}_${log.name}.log").appendText(line.toString())
            }
        } catch (e: Exception) {
            // Logging must never break its caller; the failure goes to the console only.
            android.util.Log.e("LogManager", "Cannot write log file", e)
        }
    }

    private fun logDirectory() = File(Scaffold.getContext().filesDir, LOG_DIRECTORY)

    /**
     * Waits until the file writes queued so far are done.
     */
    fun flush() {
        // The empty task finishes only after every earlier task on the single thread; get waits up
        // to 10 seconds, then throws TimeoutException.
        fileExecutor.submit {}.get(10, TimeUnit.SECONDS)
    }

    fun listLogFiles(): List<File> =
        synchronized(fileLock) { logDirectory().listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList() }

    /**
     * Deletes log files last written more than [maxLifeDays] days ago.
     */
    fun deleteExpiredLogFiles(maxLifeDays: Int) {
        // e.g. maxLifeDays 7 deletes files last written more than 168 hours ago, whatever day
        // their name holds.
        val limit = Date().time - TimeUnit.DAYS.toMillis(maxLifeDays.toLong())
        synchronized(fileLock) {
            logDirectory().listFiles()?.filter { it.lastModified() < limit }?.forEach { it.delete() }
        }
    }

}
