/*
 * Copies between StorageFiles and plain files or streams; the two copies that create a file fail
 * rather than overwrite one that exists.
 */
package com.cydetro.android.scaffold.support.storage

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.FileAlreadyExistsException

@Suppress("MemberVisibilityCanBePrivate")
object StorageSupport {

    @Throws(IOException::class)
    fun copyFrom(source: File, target: StorageFile) {
        source.copyTo(target.file)
    }

    @Throws(IOException::class)
    fun copyFrom(source: InputStream, target: StorageFile) {
        // This behaves like the File overload, whose copyTo throws FileAlreadyExistsException on
        // an existing target; creating the parent directories lets nested paths such as
        // cydetro/share work.
        if (target.file.exists()) {
            throw FileAlreadyExistsException(target.file, reason = "The destination file already exists.")
        }
        target.file.parentFile?.mkdirs()
        // use closes only the output stream opened here, so the caller's input stream stays open.
        target.file.outputStream().use {
            source.copyTo(it)
        }
    }

    @Throws(IOException::class)
    fun copyTo(source: StorageFile, target: File) {
        source.file.copyTo(target)
    }

    @Throws(IOException::class)
    fun copyTo(source: StorageFile, target: OutputStream) {
        // Only the input opened here is closed; the caller's output stream is neither closed nor
        // flushed.
        source.file.inputStream().use {
            it.copyTo(target)
        }
    }
}
