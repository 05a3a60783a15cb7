/*
 * Gives the gallery a cursor of the device's videos, holding each video's id, file path (DATA) and
 * duration.
 */
package com.prisavan.module_interaction.ui.widget.trim.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import iknow.android.utils.callback.SimpleCallback;

/**
 * Queries the videos of the shared media store, newest first, off the main thread, and hands the
 * cursor to the callback on the main thread.
 */
public class VideoCursorLoader implements ILoader {

    @Override
    public void load(Context context, SimpleCallback listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // ContentResolver.query may return null, and then the callback receives null. This
            // loader never closes the cursor, so the callback owns it.
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            mainHandler.post(() -> listener.success(cursor));
        }, "VideoCursorLoader").start();
    }
}
