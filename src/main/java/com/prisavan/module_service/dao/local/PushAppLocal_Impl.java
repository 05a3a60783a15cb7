/*
 * Satisfies PushAppLocal for Room and has no statements of its own.
 */
package com.prisavan.module_service.dao.local;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO of the PushApp table; PushAppLocal declares no queries, so there is nothing to
 * implement beyond holding the database.
 */
public final class PushAppLocal_Impl implements PushAppLocal {
  private final RoomDatabase __db;

  public PushAppLocal_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Empty because there are no columns to map, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
