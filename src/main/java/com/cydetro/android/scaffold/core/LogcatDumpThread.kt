/*
 * Reads logcat for this process at the given priority on its own thread, writing each line to the
 * file or dropping it when file is null. run blocks until the stream ends; kill ends it early.
 */
package com.cydetro.android.scaffold.core

import com.cydetro.android.scaffold.internal.ScaffoldLogger
import java.io.File
import java.nio.charset.Charset

internal class LogcatDumpThread(
    private val priority: String,
    private val charset: Charset,
    private val file: File?,
) : Thread("scaffold_logcat_dump_thread") {

    var process: Process? = null

    override fun run() {
        try {
            ScaffoldLogger.debug("[LogcatDumper] Dumping...")
            try {
                dump()
            } finally {
                // Destroyed even when reading or writing throws, so logcat does not outlive the
                // thread.
                process?.destroy()
            }
            ScaffoldLogger.warn("[LogcatDumper] Dump has stopped")
        } catch (e: Exception) {
            ScaffoldLogger.error("[LogcatDumper] Dump failed", e)
        }
    }

    private fun dump() {
        process = Runtime.getRuntime().exec("logcat --pid=${android.os.Process.myPid()} *:$priority")
        process?.inputStream?.bufferedReader(charset)?.use { reader ->
            if (file == null) {
                // Lines are still read, so the thread keeps running until logcat stops.
                reader.lineSequence().forEach {
                    // Discard it
                }
            } else {
                file.bufferedWriter(charset).use { writer ->
                    reader.lineSequence().forEach {
                        writer.appendLine(it)
                    }
                }
            }
        }
    }

    fun kill() {
        // Destroying logcat closes its stream, which ends the read loop in dump.
        process?.destroy()
        process = null
        interrupt()
    }
}
