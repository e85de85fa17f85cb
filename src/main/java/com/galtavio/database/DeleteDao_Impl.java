package com.galtavio.database;

import androidx.room.RoomDatabase;

public final class DeleteDao_Impl implements DeleteDao {
  private final RoomDatabase __db;

  public DeleteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
