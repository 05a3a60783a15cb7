/*
 * Pairs a storage root with a relative path and builds the resulting File anew on each access.
 */
package com.cydetro.android.scaffold.support.storage

import java.io.File

/**
 * A file at [path] below one of the app's storage roots.
 */
class StorageFile(val directory: StorageDirectory, val path: String) {

    val file: File
        get() = File(directory.file, path)

}
