/*
 * Opens the described database file on first use and keeps it open for later queries and version
 * reads until close.
 */
package com.cyrarix.sdk.monitors.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyrarix.sdk.monitors.sqlite.model.Database;

public final class SQLiteDatabaseConnection extends DatabaseConnection {

    private final Database descriptor;
    private SQLiteDatabase database;

    public SQLiteDatabaseConnection(Database descriptor) {
        this.descriptor = descriptor;
    }

    private synchronized void open() {
        if (!isDatabaseOpen()) {
            // openOrCreateDatabase creates an empty database if no file exists at that path; the
            // null argument selects the default cursor factory.
            database = SQLiteDatabase.openOrCreateDatabase(descriptor.file, null);
        }
    }

    private boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    @Override
    Cursor rawQuery(String sql, String[] selectionArgs) {
        open();
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    int getVersion() {
        open();
        return database.getVersion();
    }

    @Override
    void close() {
        if (database != null) {
            database.close();
            // Clearing the field lets the next rawQuery or getVersion reopen the file.
            database = null;
        }
    }
}
