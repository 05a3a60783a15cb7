/*
 * Copies a file or stream into a new, randomly named file under cydetro/share in a chosen storage
 * root, and turns files into content URIs through the app's FileProvider. Each import builds a
 * StorageFile from the directory and a generated relative path, hands the copy to StorageSupport,
 * and returns that StorageFile so the caller can pass its file to getUriForFile.
 */
package com.cydetro.android.scaffold.support.storage

import android.net.Uri
import androidx.core.content.FileProvider
import com.cydetro.android.scaffold.app.Scaffold
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

@Suppress("MemberVisibilityCanBePrivate")
object FileProviderSupport {

    @Throws(IOException::class)
    fun importFile(
        file: File,
        directory: StorageDirectory,
        extension: String? = null
    ): StorageFile {
        // An explicit extension takes precedence over the source's own, and an empty one means no
        // suffix; with null, "photo.tar.gz" gives ".gz" and "README" gives "".
        val fileSuffix = when (extension) {
            null -> file.extension.let {
                if (it.isEmpty()) "" else ".$it"
            }
            else -> when {
                extension.isEmpty() -> ""
                else -> ".$extension"
            }
        }
        // Removing the dashes from the UUID leaves 32 hex characters, so generated names are
        // unlikely to clash; the copy would still fail if one did.
        val storageFile =
            StorageFile(
                directory,
                "cydetro/share/${UUID.randomUUID().toString().replace("-", "")}${fileSuffix}"
            )
        StorageSupport.copyFrom(file, storageFile)
        return storageFile
    }

    @Throws(IOException::class)
    fun importFile(
        inputStream: InputStream,
        directory: StorageDirectory,
        extension: String? = null
    ): StorageFile {
        // A stream has no name to take an extension from, so null gives no suffix here.
        val fileSuffix = when (extension) {
            null -> ""
            else -> when {
                extension.isEmpty() -> ""
                else -> ".$extension"
            }
        }
        val storageFile =
            StorageFile(
                directory,
                "cydetro/share/${UUID.randomUUID().toString().replace("-", "")}${fileSuffix}"
            )
        StorageSupport.copyFrom(inputStream, storageFile)
        return storageFile
    }

    /**
     * The authority must match the provider declared as "<package>.cydetro.fileprovider", and the
     * file must lie under its configured paths, or FileProvider throws.
     */
    fun getUriForFile(file: File): Uri =
        FileProvider.getUriForFile(Scaffold.context, "${Scaffold.context.packageName}.cydetro.fileprovider", file)

    /**
     * displayName is the name the provider reports for this URI, in place of the file's own name.
     */
    fun getUriForFile(file: File, displayName: String): Uri =
        FileProvider.getUriForFile(Scaffold.context, "${Scaffold.context.packageName}.cydetro.fileprovider", file, displayName)

}
