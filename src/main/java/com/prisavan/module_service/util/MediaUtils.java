/*
 * Copies images picked through content URIs into the app cache and re-encodes them as PNG with
 * BitmapHelper. Each image is first copied into a randomly named cache file, then compressed into
 * a sibling file with ".png" appended, and the raw copy is deleted. copyAndCompressToCacheDir does
 * this for one URI and returns the file; uriChangePath does it for a list and returns the paths.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cydetro.android.scaffold.helper.BitmapHelper;
import com.cydetro.android.scaffold.support.storage.StorageDirectory;
import com.cydetro.android.scaffold.support.storage.StorageFile;
import com.cydetro.android.scaffold.support.storage.StorageSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 图库工具类
 *
 */
public class MediaUtils {

    public static File copyAndCompressToCacheDir(Context context, Uri fileUri) throws Exception {
        // The dash-free random UUID gives each call its own file name, so repeated picks don't
        // overwrite each other.
        StorageFile file = new StorageFile(StorageDirectory.CACHE, "media_" + UUID.randomUUID().toString().replaceAll("-", ""));
        try (
                InputStream is = context.getContentResolver().openInputStream(fileUri);
        ) {
            StorageSupport.INSTANCE.copyFrom(is, file);
        }
        File file_after = new File(file.getFile().getParent(), file.getFile().getName() + ".png");
        try(OutputStream os = new FileOutputStream(file_after)) {
            // BitmapHelper reads the raw copy by path and writes the re-encoded image into os; the
            // copy must be complete first, which is why the input stream is closed before this
            // step.
            BitmapHelper.INSTANCE.compress(file.getFile().getAbsolutePath(), os, 600, 600, Bitmap.CompressFormat.PNG, 80);
        }
        file.getFile().delete();
        return file_after;
    }

    public static ArrayList<String> uriChangePath(Context context, ArrayList<Uri> fileUri_list) throws Exception {
        ArrayList<String> file_array = new ArrayList<>();
        // Output paths keep the input order; an exception on any URI stops the loop and leaves the
        // PNGs already made for earlier URIs in the cache.
        for (int i = 0, size = fileUri_list.size(); i < size; i++) {
            Uri fileUri = fileUri_list.get(i);
            StorageFile file = new StorageFile(StorageDirectory.CACHE, "media_" + UUID.randomUUID().toString().replaceAll("-", ""));
            try (
                    InputStream is = context.getContentResolver().openInputStream(fileUri);
            ) {
                StorageSupport.INSTANCE.copyFrom(is, file);
            }
            File file_after = new File(file.getFile().getParent(), file.getFile().getName() + ".png");
            try(OutputStream os = new FileOutputStream(file_after)) {
                BitmapHelper.INSTANCE.compress(file.getFile().getAbsolutePath(), os, 600, 600, Bitmap.CompressFormat.PNG, 80);
            }
            file.getFile().delete();
            DeviceLogger.info("photo===="+file_after.getPath());
            file_array.add(file_after.getPath());
        }
        return file_array;
    }

}
