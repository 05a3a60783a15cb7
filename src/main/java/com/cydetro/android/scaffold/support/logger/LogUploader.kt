/*
 * Declares one upload operation that sends a named input stream and may fail with I/O, key or
 * algorithm errors.
 */
package com.cydetro.android.scaffold.support.logger

import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

interface LogUploader {
    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun upload(filename: String, inputStream: InputStream)
}
