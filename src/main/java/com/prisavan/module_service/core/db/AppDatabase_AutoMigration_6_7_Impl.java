/*
 * Upgrades a version 6 database to 7 by adding a nullable text column name to Watchface.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增字段"name"
 */
class AppDatabase_AutoMigration_6_7_Impl extends Migration {
    public AppDatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Unlike gif, the new name column defaults to NULL, so existing watch faces have no name
        // after the upgrade.
        database.execSQL("ALTER TABLE `Watchface` ADD COLUMN `name` TEXT DEFAULT NULL");
    }
}
