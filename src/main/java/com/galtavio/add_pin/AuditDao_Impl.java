/*
 * Implements the AuditDao interface over a RoomDatabase, storing audit entries, their PinAudit
 * parents, selected materials and photo audit links, and reading pins, locations, notes and
 * materials back as model objects. Writes go through insertion, deletion or update adapters and
 * reusable SharedSQLiteStatements, and each write is wrapped in its own beginTransaction,
 * setTransactionSuccessful and endTransaction block so a failure rolls that call back. Reads
 * acquire a pooled RoomSQLiteQuery, bind their arguments, map cursor rows by column name, and then
 * close the cursor and release the query in a finally block. insertParentAudit returns the key of
 * the new PinAudit row, while the Audit queries and deletes filter on a parentId column. Every
 * method blocks the calling thread and calls Room's check against suspending transactions before
 * touching the database.
 */
package com.galtavio.add_pin;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.audit.AuditDto;
import com.galtavio.database.audit.AuditParentDto;
import com.galtavio.database.pin.LocationModel;
import com.galtavio.database.pin.NotesModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.pin.SelectedMaterialDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Every read and write here runs synchronously on the caller's thread, and no method returns an
 * observable or hands work to an executor, so the caller decides which thread waits on the
 * database.
 */
@SuppressWarnings("unchecked")
public final class AuditDao_Impl implements AuditDao {
    /**
     * The one database that all statements, queries and transactions in this class run against;
     * the constructor binds every adapter and shared statement to it.
     */
    private final RoomDatabase __db;

    /**
     * Writes one AuditDto per row into the Audit table for both insertAudit and insertAudits, so
     * its column list and its bind order must stay in step.
     */
    private final EntityInsertionAdapter<AuditDto> __insertionAdapterOfAuditDto;

    /**
     * Writes PinAudit rows; insertParentAudit uses it through insertAndReturnId so that the caller
     * receives the new key.
     */
    private final EntityInsertionAdapter<AuditParentDto> __insertionAdapterOfAuditParentDto;

    /**
     * Deletes SelectedMaterial rows matched on LocalId alone; no other field of the passed object
     * affects which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<SelectedMaterialDto> __deletionAdapterOfSelectedMaterialDto;

    /**
     * Overwrites every column of the SelectedMaterial row that is located by the object's LocalId.
     */
    private final EntityDeletionOrUpdateAdapter<SelectedMaterialDto> __updateAdapterOfSelectedMaterialDto;

    /**
     * Reusable compiled statement that deletes one PinAudit row by id; the acquire and release
     * calls in deleteParentAudit let later calls reuse the same compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteParentAudit;

    /**
     * Reusable statement that removes all Audit rows sharing one parentId value.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAudit;

    /**
     * Reusable statement that sets AuditId on the PinPhotos row with a given LocalId.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoAudit;

    /**
     * Reusable statement that moves every PinPhotos row from one AuditId value to another.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoAuditId;

    /**
     * Only creates the adapter and statement objects; each SQL string is compiled the first time
     * its adapter or statement is acquired, so constructing this class does not run any SQL.
     */
    public AuditDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAuditDto = new EntityInsertionAdapter<AuditDto>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so when id is the integer primary key a
                // new AuditDto built with id 0 gets a key chosen by SQLite, while an id of 42 is
                // stored as 42. OR ABORT makes a key clash throw instead of replacing the existing
                // row.
                return "INSERT OR ABORT INTO `Audit` (`id`,`action`,`actionId`,`type`,`text`,`parentId`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AuditDto value) {
                // Bind positions follow the column list: 1 id, 2 action, 3 actionId, 4 type, 5
                // text, 6 parentId, 7 timeStamp. Reordering either side would store values in the
                // wrong columns without raising any error.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAction());
                stmt.bindLong(3, value.getActionId());
                stmt.bindLong(4, value.getType());
                // text is the only nullable field in this row; the null check sends a missing text
                // to bindNull instead of bindString.
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                stmt.bindLong(6, value.getParentId());
                stmt.bindLong(7, value.getTimeStamp());
            }
        };
        this.__insertionAdapterOfAuditParentDto = new EntityInsertionAdapter<AuditParentDto>(__db) {
            @Override
            public String createQuery() {
                // Follows the same nullif(?, 0) rule as the Audit insert: an id of 0 yields a
                // fresh key, and insertParentAudit returns that key to its caller.
                return "INSERT OR ABORT INTO `PinAudit` (`id`,`operation`,`auditId`,`pinId`,`isSync`,`timeStamp`,`auditIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AuditParentDto value) {
                // Positions run 1 id, 2 operation, 3 auditId, 4 pinId, 5 isSync, 6 timeStamp, 7
                // auditIdentifier. pinId and auditIdentifier are the nullable strings and fall
                // back to bindNull.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOperation());
                stmt.bindLong(3, value.getAuditId());
                if (value.getPinId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPinId());
                }
                // The boolean isSync is stored as the integer 1 for true and 0 for false;
                // getParentAudit reads any non-zero value back as true.
                final int _tmp;
                _tmp = value.isSync() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                stmt.bindLong(6, value.getTimeStamp());
                if (value.getAuditIdentifier() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAuditIdentifier());
                }
            }
        };
        this.__deletionAdapterOfSelectedMaterialDto = new EntityDeletionOrUpdateAdapter<SelectedMaterialDto>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SelectedMaterial` WHERE `LocalId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelectedMaterialDto value) {
                // Only LocalId is bound, matching the single placeholder. A material whose LocalId
                // matches no row deletes nothing, and deleteMaterial then reports 0.
                stmt.bindLong(1, value.getLocalId());
            }
        };
        this.__updateAdapterOfSelectedMaterialDto = new EntityDeletionOrUpdateAdapter<SelectedMaterialDto>(__db) {
            @Override
            public String createQuery() {
                // LocalId appears in both SET and WHERE and receives the same value in positions 2
                // and 10, so the row keeps its LocalId. Every other column is overwritten from the
                // object, and null fields become NULL.
                return "UPDATE OR ABORT `SelectedMaterial` SET `Id` = ?,`LocalId` = ?,`IsDeleted` = ?,`UnitMeasure` = ?,`ProductCode` = ?,`Value` = ?,`PinId` = ?,`OperativeId` = ?,`MaterialId` = ? WHERE `LocalId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SelectedMaterialDto value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLocalId());
                // IsDeleted has three states: null is written as SQL NULL, true as 1 and false as
                // 0. The readers below turn these back into null, true and false.
                final Integer _tmp;
                if (value.getIsDeleted() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getIsDeleted() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                // UnitMeasure, ProductCode, Value and PinId are nullable and each falls back to
                // bindNull, while OperativeId and MaterialId are bound directly as longs.
                if (value.getUnitMeasure() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUnitMeasure());
                }
                if (value.getProductCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProductCode());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getValue());
                }
                if (value.getPinId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPinId());
                }
                stmt.bindLong(8, value.getOperativeId());
                stmt.bindLong(9, value.getMaterialId());
                // The tenth placeholder is the WHERE key and uses getLocalId again, so the update
                // targets the row holding the object's current LocalId.
                stmt.bindLong(10, value.getLocalId());
            }
        };
        // PinAudit rows are removed one at a time by their primary key.
        this.__preparedStmtOfDeleteParentAudit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from PinAudit where id=?";
                return _query;
            }
        };
        // The match is on parentId, not on id, so a single call can remove many Audit rows, or
        // none.
        this.__preparedStmtOfDeleteAudit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from Audit where parentId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePhotoAudit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Update PinPhotos set AuditId=? where LocalId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePhotoAuditId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both placeholders hold AuditId values: the first is the new value, and the
                // second selects which rows change.
                final String _query = "Update PinPhotos set AuditId=? where AuditId=?";
                return _query;
            }
        };
    }

    /**
     * Wraps a single insert in its own transaction. If the insert throws, setTransactionSuccessful
     * is skipped and endTransaction rolls the work back before the exception reaches the caller.
     */
    @Override
    public void insertAudit(final AuditDto audit) {
        // Room's guard that rejects a blocking call made while a coroutine-based transaction holds
        // the connection; every method here runs it before any database work.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAuditDto.insert(audit);
            // Marking success before the finally block is what lets endTransaction commit. An
            // exception thrown by insert skips this line, and endTransaction then rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The whole list is inserted under one transaction. If any row hits the OR ABORT conflict,
     * setTransactionSuccessful is skipped and every row inserted earlier in this call is rolled
     * back. An empty list opens and commits an empty transaction.
     */
    @Override
    public void insertAudits(final List<AuditDto> audit) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAuditDto.insert(audit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the row id SQLite assigned to the insert. For example, if the largest key is 11 and
     * id is the integer primary key, a parent built with id 0 typically comes back as 12. The
     * return follows endTransaction, so the row is committed by the time the caller sees the id,
     * unless an outer transaction is still open.
     */
    @Override
    public long insertParentAudit(final AuditParentDto parentAudit) {
        __db.assertNotSuspendingTransaction();
        long _result;
        __db.beginTransaction();
        try {
            _result = __insertionAdapterOfAuditParentDto.insertAndReturnId(parentAudit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    /**
     * Returns the number of rows with that LocalId that the delete removed, which is 0 when none
     * matched. The total starts at 0 and receives the single adapter count.
     */
    @Override
    public int deleteMaterial(final SelectedMaterialDto material) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfSelectedMaterialDto.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    /**
     * Returns the number of rows the update touched, which is 0 when no row has the object's
     * LocalId. A constraint conflict throws under OR ABORT, and the transaction then rolls back.
     */
    @Override
    public int updateMaterial(final SelectedMaterialDto material) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfSelectedMaterialDto.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    /**
     * The argument is bound before the transaction begins. The row count from executeUpdateDelete
     * is discarded, so an id that matches nothing fails silently.
     */
    @Override
    public void deleteParentAudit(final long id) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement when it is free and creates a new one
        // when it is in use. Each acquire needs a matching release, which the finally block
        // provides.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParentAudit.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and inside finally, so the shared statement is
            // returned even when the delete throws.
            __preparedStmtOfDeleteParentAudit.release(_stmt);
        }
    }

    /**
     * The parameter is bound to parentId, so this removes every Audit row grouped under that
     * value; for example, deleteAudit(5) removes all three rows whose parentId is 5.
     */
    @Override
    public void deleteAudit(final long auditId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudit.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, auditId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAudit.release(_stmt);
        }
    }

    /**
     * The new AuditId is bound first and LocalId second, matching the placeholder order of the SET
     * and WHERE clauses. A null auditId clears the column to NULL.
     */
    @Override
    public void updatePhotoAudit(final long localId, final String auditId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoAudit.acquire();
        int _argIndex = 1;
        if (auditId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, auditId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, localId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePhotoAudit.release(_stmt);
        }
    }

    /**
     * Re-points PinPhotos rows: each row whose AuditId equals auditId receives audit as its new
     * AuditId. A null auditId binds NULL to the WHERE test, and AuditId = NULL is never true in
     * SQL, so nothing changes.
     */
    @Override
    public void updatePhotoAuditId(final String audit, final String auditId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoAuditId.acquire();
        int _argIndex = 1;
        if (audit == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, audit);
        }
        _argIndex = 2;
        if (auditId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, auditId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePhotoAuditId.release(_stmt);
        }
    }

    /**
     * Returns the first Pin row with the given PinId as a PinModel, or null when no row matches. A
     * null pinId binds NULL, which matches no row, so the result is also null.
     */
    @Override
    public PinModel getPin(final String pinId) {
        final String _sql = "Select * from Pin where PinId = ?";
        // acquire takes a pooled query object sized for one argument. The release in the finally
        // block returns it to the pool, so the object must not be kept after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pinId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pinId);
        }
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the live cursor is used rather than an in-memory copy; the null
        // argument means no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if the result lacks a column, so a renamed column fails
            // here rather than producing wrong data.
            final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
            final int _cursorIndexOfPinName = CursorUtil.getColumnIndexOrThrow(_cursor, "PinName");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNew");
            final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "DocumentId");
            final int _cursorIndexOfIsPinComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPinComplete");
            final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "IsOwner");
            final int _cursorIndexOfCoordinateX = CursorUtil.getColumnIndexOrThrow(_cursor, "CoordinateX");
            final int _cursorIndexOfCoordinateY = CursorUtil.getColumnIndexOrThrow(_cursor, "CoordinateY");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSync");
            final int _cursorIndexOfHoleUnitMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "HoleUnitMeasure");
            final int _cursorIndexOfHoleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "HoleTitle");
            final int _cursorIndexOfHoleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "HoleTypeId");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "Width");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
            final int _cursorIndexOfDiameter = CursorUtil.getColumnIndexOrThrow(_cursor, "Diameter");
            final int _cursorIndexOfFireRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "FireRatingId");
            final int _cursorIndexOfFireRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "FireRatingValue");
            final int _cursorIndexOfPinIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "PinIdentifier");
            final PinModel _result;
            // Only the first row is mapped. moveToFirst returns false on an empty result, which
            // yields null rather than an exception.
            if(_cursor.moveToFirst()) {
                final String _tmpPinId;
                _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final String _tmpPinName;
                _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
                final boolean _tmpIsNew;
                final int _tmp;
                // IsNew, IsPinComplete, IsOwner and IsSync are stored as integers and read as true
                // for any non-zero value, so 2 reads as true and 0 as false; a NULL in these
                // columns reads as 0 and therefore as false.
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp != 0;
                final long _tmpOperativeId;
                _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
                final long _tmpDocumentId;
                _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
                final boolean _tmpIsPinComplete;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinComplete);
                _tmpIsPinComplete = _tmp_1 != 0;
                final boolean _tmpIsOwner;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
                _tmpIsOwner = _tmp_2 != 0;
                final String _tmpCoordinateX;
                // CoordinateX, CoordinateY, Height, Width, Diameter and the fire rating fields are
                // read as strings and passed through unparsed; each may be null when the column is
                // NULL.
                _tmpCoordinateX = _cursor.getString(_cursorIndexOfCoordinateX);
                final String _tmpCoordinateY;
                _tmpCoordinateY = _cursor.getString(_cursorIndexOfCoordinateY);
                final boolean _tmpIsSync;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
                _tmpIsSync = _tmp_3 != 0;
                final int _tmpHoleUnitMeasure;
                _tmpHoleUnitMeasure = _cursor.getInt(_cursorIndexOfHoleUnitMeasure);
                final String _tmpHoleTitle;
                _tmpHoleTitle = _cursor.getString(_cursorIndexOfHoleTitle);
                final int _tmpHoleTypeId;
                _tmpHoleTypeId = _cursor.getInt(_cursorIndexOfHoleTypeId);
                final String _tmpHeight;
                _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                final String _tmpWidth;
                _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
                // isNull is checked before getInt because getInt would turn NULL into 0, and so
                // into false, losing the difference between an unset value and not deleted.
                final Boolean _tmpIsDeleted;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                if (_tmp_4 == null) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _tmp_4 != 0;
                }
                final String _tmpDiameter;
                _tmpDiameter = _cursor.getString(_cursorIndexOfDiameter);
                final String _tmpFireRatingId;
                _tmpFireRatingId = _cursor.getString(_cursorIndexOfFireRatingId);
                final String _tmpFireRatingValue;
                _tmpFireRatingValue = _cursor.getString(_cursorIndexOfFireRatingValue);
                final String _tmpPinIdentifier;
                _tmpPinIdentifier = _cursor.getString(_cursorIndexOfPinIdentifier);
                // Values reach the PinModel constructor by position, so adding a column means
                // adding a lookup, a read and an argument at the matching constructor position.
                _result = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees them even when mapping
            // throws, for example on a missing column.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the Location row for one LocalId and operative. A null operativeId binds NULL, which
     * matches no row, so the result is null. If several rows match, the query sets no order, so
     * which row gets mapped is not fixed.
     */
    @Override
    public LocationModel getLocation(final long localId, final Long operativeId) {
        final String _sql = "Select * from Location where LocalId = ? and OperativeId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        _argIndex = 2;
        if (operativeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, operativeId);
        }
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
            final LocationModel _result;
            // The mapping matches getLastLocation: both build a LocationModel from Id, PinId,
            // LocalId, Text, AddedOn, OperativeId and OperativeName, in that order.
            if(_cursor.moveToFirst()) {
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
                _result = new LocationModel(_tmpId,_tmpPinId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Has the same shape as getLocation but queries Notes and takes a primitive operativeId, so
     * both arguments are always bound as numbers; no matching row returns null.
     */
    @Override
    public NotesModel getNotes(final long localId, final long operativeId) {
        final String _sql = "Select * from Notes where LocalId = ? and OperativeId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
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
            final NotesModel _result;
            if(_cursor.moveToFirst()) {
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
                // NotesModel takes PinId as its last argument, whereas LocationModel takes it
                // second, so each mapping must keep its own argument order.
                _result = new NotesModel(_tmpId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName,_tmpPinId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every SelectedMaterial row for the pin and never returns null: with no matches, or
     * with a null pinId, the list is empty.
     */
    @Override
    public List<SelectedMaterialDto> getMaterials(final String pinId) {
        final String _sql = "Select * from SelectedMaterial where PinId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pinId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pinId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
            final int _cursorIndexOfUnitMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitMeasure");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
            final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
            final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
            final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialId");
            // getCount presizes the list to the number of rows, so four materials allocate room
            // for exactly four. moveToNext then walks from before the first row to past the last.
            final List<SelectedMaterialDto> _result = new ArrayList<SelectedMaterialDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SelectedMaterialDto _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final Boolean _tmpIsDeleted;
                final Integer _tmp;
                // IsDeleted and UnitMeasure are read as boxed values so that a NULL column stays
                // null. The update adapter writes them back the same way, so a read followed by
                // updateMaterial keeps those nulls.
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                if (_tmp == null) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _tmp != 0;
                }
                final Integer _tmpUnitMeasure;
                if (_cursor.isNull(_cursorIndexOfUnitMeasure)) {
                    _tmpUnitMeasure = null;
                } else {
                    _tmpUnitMeasure = _cursor.getInt(_cursorIndexOfUnitMeasure);
                }
                final String _tmpProductCode;
                _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpPinId;
                _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
                final long _tmpOperativeId;
                _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
                final long _tmpMaterialId;
                _tmpMaterialId = _cursor.getLong(_cursorIndexOfMaterialId);
                _item = new SelectedMaterialDto(_tmpId,_tmpLocalId,_tmpIsDeleted,_tmpUnitMeasure,_tmpProductCode,_tmpValue,_tmpPinId,_tmpOperativeId,_tmpMaterialId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the whole Audit table with no filter and no order; the query has no arguments, so the
     * pooled query is acquired with zero bind slots.
     */
    @Override
    public List<AuditDto> getAudit() {
        final String _sql = "Select * from Audit";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final List<AuditDto> _result = new ArrayList<AuditDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AuditDto _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpAction;
                _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                final long _tmpActionId;
                _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpText;
                // text is the only string column in an Audit row and comes back as null when it
                // was stored as NULL; the integer columns read NULL as 0.
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new AuditDto(_tmpId,_tmpAction,_tmpActionId,_tmpType,_tmpText,_tmpParentId,_tmpTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the operative's Location row with the largest LocalId; for LocalIds 3, 7 and 5 it
     * returns the row with 7. Returns null when the operative has no rows.
     */
    @Override
    public LocationModel getLastLocation(final long operativeId) {
        final String _sql = "Select * from Location where OperativeId=? ORDER BY LocalId DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, operativeId);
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
            final LocationModel _result;
            if(_cursor.moveToFirst()) {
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
                _result = new LocationModel(_tmpId,_tmpPinId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one material by LocalId, the same key deleteMaterial and updateMaterial use, and
     * returns null when no such row exists. If several rows shared a LocalId, only the first one
     * returned would be mapped.
     */
    @Override
    public SelectedMaterialDto getMaterial(final long localId) {
        final String _sql = "Select * from SelectedMaterial where LocalId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, localId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
            final int _cursorIndexOfUnitMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitMeasure");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
            final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
            final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
            final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialId");
            final SelectedMaterialDto _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpLocalId;
                _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                final Boolean _tmpIsDeleted;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                if (_tmp == null) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _tmp != 0;
                }
                final Integer _tmpUnitMeasure;
                if (_cursor.isNull(_cursorIndexOfUnitMeasure)) {
                    _tmpUnitMeasure = null;
                } else {
                    _tmpUnitMeasure = _cursor.getInt(_cursorIndexOfUnitMeasure);
                }
                final String _tmpProductCode;
                _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpPinId;
                _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
                final long _tmpOperativeId;
                _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
                final long _tmpMaterialId;
                _tmpMaterialId = _cursor.getLong(_cursorIndexOfMaterialId);
                _result = new SelectedMaterialDto(_tmpId,_tmpLocalId,_tmpIsDeleted,_tmpUnitMeasure,_tmpProductCode,_tmpValue,_tmpPinId,_tmpOperativeId,_tmpMaterialId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every PinAudit row whatever its isSync value; any filtering on that flag has to happen
     * in the caller.
     */
    @Override
    public List<AuditParentDto> getParentAudit() {
        final String _sql = "Select * from PinAudit";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final int _cursorIndexOfAuditId = CursorUtil.getColumnIndexOrThrow(_cursor, "auditId");
            final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinId");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfAuditIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "auditIdentifier");
            final List<AuditParentDto> _result = new ArrayList<AuditParentDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AuditParentDto _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpOperation;
                _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                final long _tmpAuditId;
                _tmpAuditId = _cursor.getLong(_cursorIndexOfAuditId);
                final String _tmpPinId;
                _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
                final boolean _tmpIsSync;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                // isSync becomes true for any non-zero integer, which inverts the 1 or 0 that the
                // insert adapter writes.
                _tmpIsSync = _tmp != 0;
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpAuditIdentifier;
                _tmpAuditIdentifier = _cursor.getString(_cursorIndexOfAuditIdentifier);
                _item = new AuditParentDto(_tmpId,_tmpOperation,_tmpAuditId,_tmpPinId,_tmpIsSync,_tmpTimeStamp,_tmpAuditIdentifier);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same query as getAudits and returns the matching Audit rows themselves, so any
     * count must come from the list size; three rows with that parentId give a size of 3.
     */
    @Override
    public List<AuditDto> getAuditCount(final long parentId) {
        final String _sql = "Select * from Audit where parentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final List<AuditDto> _result = new ArrayList<AuditDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AuditDto _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpAction;
                _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                final long _tmpActionId;
                _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new AuditDto(_tmpId,_tmpAction,_tmpActionId,_tmpType,_tmpText,_tmpParentId,_tmpTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all Audit rows with the given parentId in no fixed order, since the query specifies
     * none; a parentId with no rows yields an empty list.
     */
    @Override
    public List<AuditDto> getAudits(final long parentId) {
        final String _sql = "Select * from Audit where parentId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final List<AuditDto> _result = new ArrayList<AuditDto>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AuditDto _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpAction;
                _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                final long _tmpActionId;
                _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                _item = new AuditDto(_tmpId,_tmpAction,_tmpActionId,_tmpType,_tmpText,_tmpParentId,_tmpTimeStamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
