/*
 * Holds a single process-wide AppDatabase reference. database() returns null until initialize has
 * run and again after destroy, which closes the database and clears the field.
 */
package com.prisavan.module_service.core.db;

import android.app.Application;

import androidx.room.Room;

public class DatabaseManager {
    private static AppDatabase appDatabase;

    public static AppDatabase database() {
        return appDatabase;
    }

    public static void initialize(Application app) throws Exception {
        // Room uses the name AppDatabase as the database file name. build only configures the
        // database; Room opens the file on first use.
        appDatabase = Room.databaseBuilder(app, AppDatabase.class, "AppDatabase").build();
    }

    public static void destroy(Application app) throws Exception {
        // The null check lets destroy run before initialize, or twice in a row, without error.
        if (appDatabase != null) {
            appDatabase.close();
            appDatabase = null;
        }
    }
}
