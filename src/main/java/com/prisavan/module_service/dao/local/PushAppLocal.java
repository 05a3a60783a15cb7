package com.prisavan.module_service.dao.local;

import androidx.room.Dao;

/**
 * Room DAO of the PushApp table. The table is part of the schema, but no code in the app reads or
 * writes it through this DAO.
 */
@Dao
public interface PushAppLocal {
}
