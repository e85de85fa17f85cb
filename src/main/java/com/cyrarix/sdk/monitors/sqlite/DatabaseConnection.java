/*
 * Runs a SQL query through a subclass-supplied cursor and copies the whole result into memory as
 * column names plus rows of strings. Subclasses provide rawQuery, getVersion and close; execQuery
 * reads every row before closing the cursor, so a large result is held in full.
 */
package com.cyrarix.sdk.monitors.sqlite;

import static android.database.Cursor.FIELD_TYPE_BLOB;
import static android.database.Cursor.FIELD_TYPE_FLOAT;
import static android.database.Cursor.FIELD_TYPE_INTEGER;
import static android.database.Cursor.FIELD_TYPE_NULL;
import static android.database.Cursor.FIELD_TYPE_STRING;

import android.database.Cursor;
import android.util.Base64;

import com.cyrarix.sdk.monitors.sqlite.model.SQLQueryResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class DatabaseConnection {

    /**
     * Turns one cell into text by its SQLite storage type: NULL becomes the word "null", integers
     * and reals go through Long and Double toString (1.5 gives "1.5"), and blobs become Base64
     * with DEFAULT flags, which inserts line breaks.
     */
    private String readColumn(Cursor cursor, int i) {
        int type = cursor.getType(i);
        switch (type) {
            case FIELD_TYPE_NULL:
                return "null";

            case FIELD_TYPE_INTEGER:
                return Long.toString(cursor.getLong(i));

            case FIELD_TYPE_FLOAT:
                return Double.toString(cursor.getDouble(i));

            case FIELD_TYPE_STRING:
                return cursor.getString(i);

            case FIELD_TYPE_BLOB:
                return Base64.encodeToString(cursor.getBlob(i), Base64.DEFAULT);
        }

        // Reached only for a type code outside the five cases; the message is stored as the cell
        // value instead of throwing.
        return "Unknown column type: " + type;
    }

    /**
     * Not synchronized; callers must not share a connection across threads. The cursor is
     * closed even if reading throws.
     */
    SQLQueryResult execQuery(String query, String[] bindArgs) {
        Cursor cursor = rawQuery(query, bindArgs);
        try {
            int columnCount = cursor.getColumnCount();
            String[] columns = new String[columnCount];
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                columns[i] = cursor.getColumnName(i);
            }

            List<Object[]> rows = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Rows are String arrays held as Object[] to match the row type SQLQueryResult
                    // takes.
                    Object[] row = new String[columnCount];
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row[i] = readColumn(cursor, i);
                    }

                    rows.add(row);
                    cursor.moveToNext();
                }
            }

            return new SQLQueryResult(columns, rows);
        } finally {
            cursor.close();
        }
    }

    /**
     * execQuery calls methods on the returned cursor directly, so implementations must return a
     * cursor rather than null.
     */
    abstract Cursor rawQuery(String sql, String[] selectionArgs);

    abstract int getVersion();

    abstract void close();
}
