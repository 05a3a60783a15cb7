/*
 * Three decodes keep memory low: bounds only for the size, then sampled by a power of two, then an
 * exact scaled copy.
 */
package com.cydetro.android.scaffold.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.OutputStream

object BitmapHelper {

    /**
     * Decodes the image at [path] scaled down (by a power of two, then exactly) to fit within
     * [maxWidth] x [maxHeight], keeping its aspect ratio, and writes it to [outputStream].
     */
    fun compress(
        path: String,
        outputStream: OutputStream,
        maxWidth: Int,
        maxHeight: Int,
        format: Bitmap.CompressFormat,
        quality: Int,
    ): Boolean {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Doubles while the next halving still covers both limits; e.g. 4000x3000 within
        // 1000x1000: 2 gives 2000x1500, but 4 would give a height of 750, so it stays 2.
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: throw IllegalArgumentException("Cannot decode image: $path")
        // Then 2000x1500 gives min(1, 0.5, 0.67) = 0.5, so the result is 1000x750; the cap of 1
        // means an image is never enlarged.
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            decoded
        }
        return bitmap.compress(format, quality, outputStream)
    }

}
