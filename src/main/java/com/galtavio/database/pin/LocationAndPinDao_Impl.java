/*
 * Runs read-only queries on the Location and Notes tables and maps each result row to a
 * LocationModel or NotesModel. Every method follows one sequence: acquire a pooled
 * RoomSQLiteQuery, bind any arguments, have Room check that no suspending transaction is active,
 * run the query, resolve column indexes by name once, then walk the cursor building one model per
 * row. The cursor is closed and the statement released in a finally block, so both happen even
 * when a lookup throws. The only shared state is the RoomDatabase given to the constructor.
 */
package com.galtavio.database.pin;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class LocationAndPinDao_Impl implements LocationAndPinDao {
  /**
   * Database every query runs against; set once by the constructor.
   */
  private final RoomDatabase __db;

  public LocationAndPinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LocationModel> getAllLocation(String pinId, long operativeId) {
    // Returns Location rows for one pin, leaving out rows whose operativeId equals the given one
    // and rows whose Text is empty; a NULL Text also fails the != test in SQL, so those rows are
    // dropped too.
    final String _sql = "SELECT * FROM Location where PinId = ? and operativeId !=? and Text != ''";
    // The 2 is the placeholder count and must match the number of ? marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pinId binds NULL, and since PinId = NULL is never true in SQL, the call then returns
    // an empty list.
    if (pinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pinId);
    }
    // Placeholders are 1-based: index 1 is PinId, index 2 is the excluded operativeId.
    _argIndex = 2;
    _statement.bindLong(_argIndex, operativeId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop; getColumnIndexOrThrow throws if a
      // column is absent, and the finally block still runs.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeName");
      // The list is presized to the row count; no matching rows gives an empty list, not null.
      final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpAddedOn;
        _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
        final long _tmpOperativeId;
        _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
        final String _tmpOperativeName;
        _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
        // LocationModel takes PinId as its second argument, while NotesModel takes it last; each
        // call must follow its own constructor's order.
        _item = new LocationModel(_tmpId,_tmpPinId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing frees the cursor, and release hands the query object back to Room's pool so a
      // later acquire can reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationModel> getAllLocations() {
    // Unfiltered read of every Location row, including rows with empty Text.
    final String _sql = "SELECT * FROM Location";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeName");
      final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpAddedOn;
        _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
        final long _tmpOperativeId;
        _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
        final String _tmpOperativeName;
        _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
        _item = new LocationModel(_tmpId,_tmpPinId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotesModel> getAllNotes() {
    // Returns every Notes row with no filter.
    final String _sql = "SELECT * FROM Notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeName");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
      final List<NotesModel> _result = new ArrayList<NotesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpAddedOn;
        _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
        final long _tmpOperativeId;
        _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
        final String _tmpOperativeName;
        _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        // NotesModel receives PinId as its seventh argument, unlike LocationModel where it is
        // second.
        _item = new NotesModel(_tmpId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName,_tmpPinId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotesModel> getAllNotes(String pinId, long operativeId) {
    // Same filter as getAllLocation applied to Notes: rows for the pin, minus the given
    // operative's rows and rows with empty or NULL Text.
    final String _sql = "SELECT * FROM Notes where PinId = ? and operativeId !=? and Text != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in getAllLocation, a null pinId matches no row and yields an empty list.
    if (pinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pinId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, operativeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeName");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
      final List<NotesModel> _result = new ArrayList<NotesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotesModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpAddedOn;
        _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
        final long _tmpOperativeId;
        _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
        final String _tmpOperativeName;
        _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        _item = new NotesModel(_tmpId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName,_tmpPinId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
