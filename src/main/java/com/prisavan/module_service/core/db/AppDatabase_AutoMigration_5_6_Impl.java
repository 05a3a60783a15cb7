/*
 * Upgrades a version 5 database to 6 by adding a nullable text column gif to Watchface.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增字段"gif"
 */
class AppDatabase_AutoMigration_5_6_Impl extends Migration {
    public AppDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Existing Watchface rows receive an empty string, not NULL, for gif.
        database.execSQL("ALTER TABLE `Watchface` ADD COLUMN `gif` TEXT DEFAULT ''");
    }
}
