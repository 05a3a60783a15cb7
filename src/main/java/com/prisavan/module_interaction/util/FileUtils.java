/*
 * Small path helpers: an existence check and a conversion from Uri to file path for picked media.
 */
package com.prisavan.module_interaction.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * File checks for the music, photo and watchface screens.
 */
public class FileUtils {

    /**
     * False for a null or empty path, otherwise whether a file exists there.
     */
    public static boolean isFileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }

    /**
     * The file path behind a picked media Uri: a file Uri gives its own path, a content Uri the
     * DATA column of the media store row. Returns null when the provider has no path for it.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A Uri with no scheme or a non-file scheme goes on to the query.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor on every path and accepts a null cursor.
        // getColumnIndexOrThrow throws when the provider has no DATA column.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
