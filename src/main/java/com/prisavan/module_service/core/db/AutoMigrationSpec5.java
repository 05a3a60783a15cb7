/*
 * An empty AutoMigrationSpec with no overrides. The 4-to-5 migration uses it as its post-migrate
 * callback.
 */
package com.prisavan.module_service.core.db;

import androidx.room.migration.AutoMigrationSpec;

public class AutoMigrationSpec5 implements AutoMigrationSpec {
}
