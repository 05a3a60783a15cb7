/*
 * Finds music files on external storage through MediaStore and hands them to a listener as a list
 * of AudioData records. loadAudioData runs the query at once when both storage permissions are
 * already held. Otherwise it asks for them and returns without calling the listener. In that case
 * the host activity must forward its permission callback to onRequestPermissionsResult, which runs
 * the same query if the first result was granted. Both paths end in getAudioData, which turns each
 * cursor row into an AudioData and derives the row's folder from its file path.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.scaffold.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AudioUtils {
    /**
     * checkPermissions needs every entry here to be granted. The request sends them in this order,
     * so grantResults[0] belongs to the read permission.
     */
    private static final String[] PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * onRequestPermissionsResult matches against this code, so results for other requests made by
     * the same activity are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;

    /**
     * Immutable holder for one row read in getAudioData; folderPath is derived from filePath
     * rather than queried.
     */
    public static class AudioData {
        private String filePath;
        private int duration;
        private String artist;
        private String album;
        private String folderPath;

        public AudioData(String filePath, int duration, String artist, String album, String folderPath) {
            this.filePath = filePath;
            this.duration = duration;
            this.artist = artist;
            this.album = album;
            this.folderPath = folderPath;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getDuration() {
            return duration;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getFolderPath() {
            return folderPath;
        }
    }

    public interface OnAudioLoadedListener {
        void onAudioLoaded(List<AudioData> audioDataList);
    }

    /**
     * When permission is already held, the listener runs on the caller's thread before this
     * returns. Otherwise nothing is delivered here, and the list arrives only through
     * onRequestPermissionsResult.
     */
    public static void loadAudioData(MyBaseActivity activity, OnAudioLoadedListener listener) {
        if (checkPermissions(activity)) {
            List<AudioData> audioDataList = getAudioData(activity);
            if (listener != null) {
                listener.onAudioLoaded(audioDataList);
            }
        } else {
            requestPermissions(activity);
        }
    }

    private static boolean checkPermissions(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void requestPermissions(MyBaseActivity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }


    /**
     * Only the first result is checked, so the read permission alone is enough to load. An empty
     * array counts as denied.
     */
    private static boolean hasPermissionRequestResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    private static void handlePermissionRequestResult(Context context, int[] grantResults, OnAudioLoadedListener listener) {
        if (hasPermissionRequestResult(grantResults)) {
            List<AudioData> audioDataList = getAudioData(context);
            if (listener != null) {
                listener.onAudioLoaded(audioDataList);
            }
        }
    }

    /**
     * The activity must call this from its own permission callback. A null listener still runs the
     * query, but the list is discarded.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Context context, OnAudioLoadedListener listener) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            handlePermissionRequestResult(context, grantResults, listener);
        }
    }


    /**
     * Returns an empty list rather than null when the provider gives no cursor or no rows; any
     * rows found come back sorted by title.
     */
    private static List<AudioData> getAudioData(Context context) {
        List<AudioData> audioDataList = new ArrayList<>();

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA, // 音频的真实路径
                MediaStore.Audio.Media.DURATION, // 时长（毫秒）
                MediaStore.Audio.Media.ARTIST, // 演唱者
                MediaStore.Audio.Media.ALBUM // 专辑
        };
        // Any non-zero IS_MUSIC flag keeps the row.
        String selection = MediaStore.Audio.Media.IS_MUSIC + "!= 0"; // 筛选出音乐文件
        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC"; // 按标题升序排序

        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes are looked up again for every row, and the duration is read in
                // the milliseconds MediaStore stores.
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                String folderPath = getFolderPath(filePath);

                AudioData audioData = new AudioData(filePath, duration, artist, album, folderPath);
                audioDataList.add(audioData);
            }
            // The cursor is closed once the loop has read every row, before the list is returned.
            cursor.close();
        }

        return audioDataList;
    }

    /**
     * Cuts at the last slash: "/sdcard/Music/a.mp3" gives "/sdcard/Music", and "/a.mp3" gives "".
     * A path with no slash also gives "".
     */
    private static String getFolderPath(String filePath) {
        int lastIndex = filePath.lastIndexOf('/');
        if (lastIndex != -1) {
            return filePath.substring(0, lastIndex);
        }
        return "";
    }
 
}
