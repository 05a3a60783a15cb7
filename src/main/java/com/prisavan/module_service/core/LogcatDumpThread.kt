/*
 * Runs logcat for this process id at the given priority on a background thread, reading its output
 * line by line and either writing each line to the file or discarding it. Calling kill destroys
 * the process, which closes its output and lets the read loop in run end.
 */
package com.prisavan.module_service.core

import java.io.File
import java.nio.charset.Charset

/**
 * Logcat日志采集线程
 *
 * @param priority 日志优先级
 * @param charset 采集的日志字符集
 * @param file 若文件不为null，则日志将记录在此文件中，否则日志将静默地被丢弃
 */
internal class LogcatDumpThread(
    private val priority: String,
    private val charset: Charset,
    private val file: File?
) : Thread("logcat_dump_thread") {

    var process: Process? = null

    override fun run() {
        try {
            process = Runtime.getRuntime().exec("logcat --pid=${android.os.Process.myPid()} *:$priority")
            process?.inputStream?.reader(charset)?.buffered()?.use { reader ->
                if (file == null) {
                    // Lines are still read when no file is set, so the logcat output is drained
                    // until the process closes it.
                    reader.lineSequence().forEach { it }
                } else {
                    file.writer(charset).buffered().use { writer ->
                        reader.lineSequence().forEach { line ->
                            writer.append(line)
                            writer.appendLine()
                        }
                    }
                }
            }
        } finally {
            // Destroying here also covers a reader or writer failure, so the logcat process does
            // not outlive the thread.
            process?.destroy()
        }
    }

    fun kill() {
        process?.destroy()
        process = null
        interrupt()
    }

}
