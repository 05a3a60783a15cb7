/*
 * Serves media-store calls in tests from one in-memory SQLite table. install registers the
 * provider under the media authority. add writes real bytes to app storage and inserts a row
 * through the content resolver. insert and query read the media type from the Uri path: insert
 * tags rows with it and query filters by it. Both query forms end in one SQL query over the files
 * table, so the app's selections, arguments and sort orders run as SQLite reads them. install must
 * come before add, because add reaches this provider through the resolver.
 */
package com.prisavan.module_interaction.ui.page.music;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's media store (authority "media"): one table of files, audio rows under .../audio/media, images under
 * .../images/media, all under .../file; queries run as SQL on it, so the app's selections and sort orders apply.
 */
public class PhoneMedia extends ContentProvider {

    /**
     * Uses the store's column names, so the app's projections, selections and sorts resolve
     * against these columns. is_music and orientation default to 0, so rows that never set them
     * read as zero, not null.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, "
            + "artist TEXT, album TEXT, duration INTEGER, is_music INTEGER DEFAULT 0, mime_type TEXT, media_type INTEGER, "
            + "width INTEGER, height INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, "
            + "date_added INTEGER, date_modified INTEGER, orientation INTEGER DEFAULT 0, relative_path TEXT";

    /**
     * Created in onCreate. Its rows live only as long as this provider instance.
     */
    private SQLiteDatabase db;

    /** Installs the store and returns nothing; rows are added with {@link #add}. */
    public static void install() {
        // Creates the provider, runs its onCreate and registers it for the media authority. After
        // this, resolver calls on MediaStore Uris land here.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    /** A file of the given bytes in the phone's storage, listed in the store under the given collection. */
    public static File add(Uri collection, String name, byte[] bytes, ContentValues values) throws IOException {
        // Every added file lands in one DCIM folder under the app's external files dir. mkdirs is
        // harmless when the folder already exists.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Writes these keys into the caller's values object itself. Path, name and size come from
        // the written file. The bucket is fixed, so all added files share one bucket named DCIM.
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        values.put("_size", bytes.length);
        values.put("bucket_id", 1);
        values.put("bucket_display_name", "DCIM");
        // Stored in seconds, so a clock reading of 5000 ms becomes 5.
        values.put("date_added", System.currentTimeMillis() / 1000);
        // Goes through the resolver rather than the db, so insert below sets media_type from the
        // collection Uri.
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        return true;
    }

    /**
     * The first matching path segment wins. For example, .../external/audio/media gives
     * MEDIA_TYPE_AUDIO. Paths without any of the three, such as .../file, give null: insert then
     * leaves media_type unset and query adds no type filter.
     */
    private static Integer mediaType(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        if (path.contains("/images/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (path.contains("/video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy, so adding media_type leaves the caller's values unchanged.
        ContentValues row = new ContentValues(values);
        Integer type = mediaType(uri);
        if (type != null) row.put("media_type", type);
        // On a failed insert db.insert returns -1, and the returned Uri then ends in -1.
        long id = db.insert("files", null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        Integer type = mediaType(uri);
        String where = selection;
        // For an audio Uri with selection "is_music != 0", this builds "media_type = 2 AND
        // (is_music != 0)". The parentheses keep an OR in the app's selection inside the type
        // filter. A null or empty selection gives just "media_type = 2".
        if (type != null) where = "media_type = " + type + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
        // sort goes straight into ORDER BY, so it may carry the LIMIT added by the Bundle form.
        return db.query("files", projection, where, args, null, null, sort);
    }

    /** Queries with arguments (Android 11+): selection, sort, and limit/offset as the media store takes them. */
    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
        // A null Bundle means no selection, sort or limit: every row of the Uri's media type.
        if (args == null) return query(uri, projection, null, null, null);
        String sort = args.getString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String limit = args.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT);
        // An SQL limit string takes precedence. Otherwise a numeric limit of 20 with offset 40
        // becomes "20 OFFSET 40", and the offset defaults to 0.
        if (limit == null && args.containsKey(android.content.ContentResolver.QUERY_ARG_LIMIT)) {
            limit = args.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + args.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        // The limit rides on the ORDER BY text, giving for example "ORDER BY _id LIMIT 20 OFFSET
        // 40". _id fills in when no sort was given, because ORDER BY needs a term.
        if (limit != null) sort = (sort == null ? "_id" : sort) + " LIMIT " + limit;
        return query(uri, projection, args.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sort);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any Uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes nothing and reports 0 rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Changes nothing and reports 0 rows.
        return 0;
    }
}
