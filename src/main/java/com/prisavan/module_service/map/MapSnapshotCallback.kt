/*
 * Single-method callback that receives a map snapshot as a Bitmap.
 */
package com.prisavan.module_service.map

import android.graphics.Bitmap

interface MapSnapshotCallback {

    fun onSnapshot(bitmap: Bitmap)

}
