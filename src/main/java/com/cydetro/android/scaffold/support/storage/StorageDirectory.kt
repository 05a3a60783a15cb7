/*
 * Resolves each storage root to its directory through the context held by Scaffold.
 */
package com.cydetro.android.scaffold.support.storage

import com.cydetro.android.scaffold.app.Scaffold
import java.io.File

/**
 * The app's storage roots; [file] maps each to its File.
 */
enum class StorageDirectory {
    FILES,
    CACHE,
    EXTERNAL_FILES,
    EXTERNAL_CACHE,
}

val StorageDirectory.file: File
    get() =
        when (this) {
            StorageDirectory.FILES -> {
                Scaffold.context.filesDir
            }
            StorageDirectory.CACHE -> {
                Scaffold.context.cacheDir
            }
            // These calls return null when external storage is unavailable; the getter turns that
            // into a NullPointerException, which any import or copy on an external root will
            // throw.
            StorageDirectory.EXTERNAL_FILES -> {
                Scaffold.context.getExternalFilesDir(null)
                    ?: throw NullPointerException("Storage is not currently available")
            }
            StorageDirectory.EXTERNAL_CACHE -> {
                Scaffold.context.externalCacheDir
                    ?: throw NullPointerException("Storage is not currently available")
            }
        }
