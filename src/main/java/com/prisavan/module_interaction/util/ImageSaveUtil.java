/*
 * Publishes a bitmap or a video file into the shared Pictures or Movies store. Each method first
 * inserts an empty entry to get a Uri, then writes the data through the resolver. When writing
 * fails, the entry is deleted again, so the store keeps no empty row. From Android Q on,
 * RELATIVE_PATH puts the file under the standard folder; below Q that column is not set.
 */
package com.prisavan.module_interaction.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves share images and recorded videos into the shared media collections, so they show in the
 * gallery and can be handed to other apps by Uri.
 */
public class ImageSaveUtil {

    /**
     * Compresses the bitmap into a new Pictures entry and returns its Uri, or null when the entry
     * cannot be created or written. With recycle set the bitmap is recycled afterwards.
     */
    public static Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Any format other than PNG or JPEG, such as the WEBP variants, is named and typed as
        // webp.
        String extension = format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        String mimeType = format == Bitmap.CompressFormat.PNG ? "image/png" : format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp";
        ContentValues values = new ContentValues();
        // The name comes from the current time in milliseconds, so saves made in different
        // milliseconds get distinct names.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "share" + System.currentTimeMillis() + "." + extension);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A null stream or a failed compress removes the new entry before returning null.
                if (out == null || !bitmap.compress(format, quality, out)) {
                    resolver.delete(uri, null, null);
                    return null;
                }
            }
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        } finally {
            // This runs on every exit, including the early null return, so with recycle set the
            // caller must not use the bitmap afterwards.
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Copies the video file into a new Movies entry and returns its Uri, or null on failure.
     */
    public static Uri saveVideo(Context context, File videoFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoFile.getName());
        // The type is always video/mp4, whatever the file holds.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // A missing file, a null output stream or a failed write all end in the catch, which
        // deletes the entry.
        try (InputStream in = new FileInputStream(videoFile); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
