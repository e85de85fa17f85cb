/*
 * Implements DrawingDao over a Room database, storing drawing rows with an insert-or-replace
 * write, clearing one drawing's new-data flag, and reading drawings, pins and counts of unsynced
 * pins and photos. Each read binds its arguments into a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query, resolves column indexes by name and then walks the cursor, turning SQLite integers
 * into Booleans and the riskDocument text into a RiskDocument through the shared converter. The
 * blocking methods check they are not inside a suspending transaction and close the cursor and
 * release the statement in finally blocks. The two LiveData methods instead hand a Callable to the
 * invalidation tracker, which reruns the same bound query whenever its table changes, and release
 * the statement only when that Callable is finalized.
 */
package com.galtavio.database.client;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.convertor.RiskDocumentTypeConverter;
import com.galtavio.database.pin.PinModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DrawingDao_Impl implements DrawingDao {
  /**
   * Database behind every statement, query and transaction here; it is also the source of the
   * invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every updateDrawing call; it binds one
   * DrawingModel into the fifteen placeholders of its INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<DrawingModel> __insertionAdapterOfDrawingModel;

  /**
   * One converter instance shared by the insert binding and all three drawing readers, so
   * riskDocument is written with objectToString and read back with stringToList on the same
   * object.
   */
  private final RiskDocumentTypeConverter __riskDocumentTypeConverter = new RiskDocumentTypeConverter();

  /**
   * Holds the statement that clears isNewDataAvailable; callers must acquire it, bind the drawing
   * id, and release it afterwards so later calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSync;

  /**
   * Sets up the write helpers once per DAO instance; both only keep the SQL text and the database,
   * and the statements are compiled when first acquired.
   */
  public DrawingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrawingModel = new EntityInsertionAdapter<DrawingModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique constraint get deleted and
        // replaced instead of failing, so updateDrawing works for both new and existing drawings.
        // The placeholders are numbered 1 to 15 in the order of this column list, and bind must
        // use the same indexes.
        return "INSERT OR REPLACE INTO `Drawing` (`drawingId`,`isDeleted`,`isAssigned`,`projectId`,`drawingName`,`riskDocument`,`drawingStatus`,`drawingResolution`,`suffix`,`documentURL`,`totalRecord`,`clientId`,`id`,`timeStamp`,`isNewDataAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DrawingModel value) {
        if (value.getDrawingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDrawingId());
        }

        // Boolean flags go through a nullable Integer so that three states survive: true, false
        // and unknown, which is stored as NULL rather than being folded into 0.
        final Integer _tmp;
        if (value.isDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }

        final Integer _tmp_1;
        if (value.isAssigned() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isAssigned() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }

        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProjectId());
        }

        if (value.getDrawingName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDrawingName());
        }

        // The RiskDocument is stored as the text the converter produces; when the converter
        // returns null the column gets NULL rather than an empty string.
        final String _tmp_2 = __riskDocumentTypeConverter.objectToString(value.getRiskDocument());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }

        if (value.getDrawingStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDrawingStatus());
        }

        if (value.getDrawingResolution() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDrawingResolution());
        }

        // The suffix, resolution, URL and timestamp text fields bind with bindString unchanged, or
        // as NULL when absent.
        if (value.getSuffix() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSuffix());
        }

        if (value.getDocumentURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocumentURL());
        }

        if (value.getTotalRecord() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTotalRecord());
        }

        if (value.getClientId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getClientId());
        }

        // The id field binds at index 13, separate from drawingId at index 1; both are nullable
        // and bind NULL when missing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }

        if (value.getTimeStamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeStamp());
        }

        // isNewDataAvailable is a primitive boolean, so it has no null branch and always binds 1
        // or 0.
        final int _tmp_3 = value.isNewDataAvailable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    // Shared statement for updateSync; it is created here but compiled only when updateSync first
    // acquires it.
    this.__preparedStmtOfUpdateSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the flag of the one matching drawing is reset to 0. If no row has this drawingId,
        // nothing changes and no error is raised.
        final String _query = "Update Drawing set isNewDataAvailable = 0 where drawingId=?";
        return _query;
      }
    };
  }

  @Override
  public void updateDrawing(final DrawingModel drawingModel) {
    // Room's guard that throws if this blocking call runs inside a suspending transaction, which
    // would otherwise risk a deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDrawingModel.insert(drawingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSync(final long drawingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSync.acquire();
    int _argIndex = 1;
    // The query has a single placeholder, so index 1 takes the drawing id; the primitive long
    // means NULL can never be bound here.
    _stmt.bindLong(_argIndex, drawingId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSync.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DrawingModel>> getDrawingList(final String clientId, final String projectId) {
    final String _sql = "Select * from Drawing Where ClientId = ? AND projectId = ? AND isDeleted == 0 order by DrawingId DESC";
    // Takes a pooled statement sized for two arguments; it stays bound for the life of the
    // LiveData and is not released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    // The projectId value is bound as text into the second placeholder; SQLite column affinity
    // decides how it is compared with the stored value.
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The tracker watches the Drawing table and reruns call on a background executor while the
    // LiveData is active. Each insert, replace or flag update on Drawing triggers a fresh list.
    // The false argument means the query is not wrapped in its own transaction. The bound
    // arguments never change, so every rerun uses the same client and project.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Drawing"}, false, new Callable<List<DrawingModel>>() {
      @Override
      public List<DrawingModel> call() throws Exception {
        // Runs the bound statement directly on the database; false asks DBUtil not to copy the
        // cursor, and null means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws
          // instead of reading the wrong index, so the Drawing schema must keep these column
          // names.
          final int _cursorIndexOfDrawingId = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssigned");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDrawingName = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingName");
          final int _cursorIndexOfRiskDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "riskDocument");
          final int _cursorIndexOfDrawingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingStatus");
          final int _cursorIndexOfDrawingResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingResolution");
          final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
          final int _cursorIndexOfDocumentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "documentURL");
          final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecord");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfIsNewDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDataAvailable");
          // The ArrayList is sized to the row count so appends do not grow it; an empty result
          // still returns an empty list, not null.
          final List<DrawingModel> _result = new ArrayList<DrawingModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DrawingModel _item;
            final Long _tmpDrawingId;
            // Nullable numeric columns are checked with isNull first, because getLong and getInt
            // cannot report NULL and would otherwise yield 0.
            if (_cursor.isNull(_cursorIndexOfDrawingId)) {
              _tmpDrawingId = null;
            } else {
              _tmpDrawingId = _cursor.getLong(_cursorIndexOfDrawingId);
            }
            final Boolean _tmpIsDeleted;
            final Integer _tmp;
            // Reverses the 1/0/NULL encoding used in bind: any non-zero value reads as true, 0 as
            // false and NULL as null, so a stored 2 would also read as true.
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
            final Boolean _tmpIsAssigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsAssigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssigned);
            }
            if (_tmp_1 == null) {
              _tmpIsAssigned = null;
            } else {
              _tmpIsAssigned = _tmp_1 != 0;
            }
            final Integer _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
            }
            final String _tmpDrawingName;
            // Text columns are read with getString and no null check, so a NULL cell is passed to
            // the model as whatever the cursor returns for it.
            _tmpDrawingName = _cursor.getString(_cursorIndexOfDrawingName);
            final RiskDocument _tmpRiskDocument;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfRiskDocument);
            // The raw text, possibly null, goes to the same converter that wrote it; what a null
            // or malformed string yields depends on stringToList.
            _tmpRiskDocument = __riskDocumentTypeConverter.stringToList(_tmp_2);
            final Long _tmpDrawingStatus;
            if (_cursor.isNull(_cursorIndexOfDrawingStatus)) {
              _tmpDrawingStatus = null;
            } else {
              _tmpDrawingStatus = _cursor.getLong(_cursorIndexOfDrawingStatus);
            }
            final String _tmpDrawingResolution;
            _tmpDrawingResolution = _cursor.getString(_cursorIndexOfDrawingResolution);
            final String _tmpSuffix;
            _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
            final String _tmpDocumentURL;
            _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
            final Integer _tmpTotalRecord;
            if (_cursor.isNull(_cursorIndexOfTotalRecord)) {
              _tmpTotalRecord = null;
            } else {
              _tmpTotalRecord = _cursor.getInt(_cursorIndexOfTotalRecord);
            }
            final Integer _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            // isNewDataAvailable has no isNull check because the model field is a primitive
            // boolean; the value is true only when the stored integer is non-zero.
            final boolean _tmpIsNewDataAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewDataAvailable);
            _tmpIsNewDataAvailable = _tmp_3 != 0;
            // Arguments follow DrawingModel's constructor order, which happens to be the column
            // order of the insert; a change to that constructor must be matched here and in the
            // other two drawing readers.
            _item = new DrawingModel(_tmpDrawingId,_tmpIsDeleted,_tmpIsAssigned,_tmpProjectId,_tmpDrawingName,_tmpRiskDocument,_tmpDrawingStatus,_tmpDrawingResolution,_tmpSuffix,_tmpDocumentURL,_tmpTotalRecord,_tmpClientId,_tmpId,_tmpTimeStamp,_tmpIsNewDataAvailable);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement is kept open because later reruns
          // reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DrawingModel> getAllDrawingList() {
    final String _sql = "Select * from Drawing";
    // A statement with zero arguments; it is still acquired from the pool so it can be released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously, so this method blocks until the cursor is built and must be
    // called off the main thread if the database forbids main-thread access.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDrawingId = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssigned");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfDrawingName = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingName");
      final int _cursorIndexOfRiskDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "riskDocument");
      final int _cursorIndexOfDrawingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingStatus");
      final int _cursorIndexOfDrawingResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingResolution");
      final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
      final int _cursorIndexOfDocumentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "documentURL");
      final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecord");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfIsNewDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDataAvailable");
      // Each row is mapped with the same null and Boolean rules as getDrawingList, so the same
      // stored row yields equal field values from every drawing reader.
      final List<DrawingModel> _result = new ArrayList<DrawingModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DrawingModel _item;
        final Long _tmpDrawingId;
        if (_cursor.isNull(_cursorIndexOfDrawingId)) {
          _tmpDrawingId = null;
        } else {
          _tmpDrawingId = _cursor.getLong(_cursorIndexOfDrawingId);
        }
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
        final Boolean _tmpIsAssigned;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAssigned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssigned);
        }
        if (_tmp_1 == null) {
          _tmpIsAssigned = null;
        } else {
          _tmpIsAssigned = _tmp_1 != 0;
        }
        final Integer _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        }
        final String _tmpDrawingName;
        _tmpDrawingName = _cursor.getString(_cursorIndexOfDrawingName);
        final RiskDocument _tmpRiskDocument;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRiskDocument);
        // Same converter as the writer, so riskDocument comes back through stringToList exactly as
        // for the LiveData reader.
        _tmpRiskDocument = __riskDocumentTypeConverter.stringToList(_tmp_2);
        final Long _tmpDrawingStatus;
        if (_cursor.isNull(_cursorIndexOfDrawingStatus)) {
          _tmpDrawingStatus = null;
        } else {
          _tmpDrawingStatus = _cursor.getLong(_cursorIndexOfDrawingStatus);
        }
        final String _tmpDrawingResolution;
        _tmpDrawingResolution = _cursor.getString(_cursorIndexOfDrawingResolution);
        final String _tmpSuffix;
        _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
        final String _tmpDocumentURL;
        _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
        final Integer _tmpTotalRecord;
        if (_cursor.isNull(_cursorIndexOfTotalRecord)) {
          _tmpTotalRecord = null;
        } else {
          _tmpTotalRecord = _cursor.getInt(_cursorIndexOfTotalRecord);
        }
        final Integer _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final boolean _tmpIsNewDataAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewDataAvailable);
        _tmpIsNewDataAvailable = _tmp_3 != 0;
        // Builds the model from the fifteen decoded values in constructor order and adds it in
        // cursor order.
        _item = new DrawingModel(_tmpDrawingId,_tmpIsDeleted,_tmpIsAssigned,_tmpProjectId,_tmpDrawingName,_tmpRiskDocument,_tmpDrawingStatus,_tmpDrawingResolution,_tmpSuffix,_tmpDocumentURL,_tmpTotalRecord,_tmpClientId,_tmpId,_tmpTimeStamp,_tmpIsNewDataAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement means the pooled query is not handed out
      // again while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PinModel> getAllPins(final Long documentId) {
    final String _sql = "Select * from Pin where DocumentId = ? and IsDeleted=0";
    // One placeholder, filled with the document id or with NULL when the Long is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, documentId);
    }
    // The guard runs before the query so that a misplaced call fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pin columns use capitalized names, unlike the Drawing table, and each one must exist in
      // the Pin schema or this lookup throws.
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
      // Sized from the cursor count; a document with no live pins gives an empty list.
      final List<PinModel> _result = new ArrayList<PinModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinModel _item;
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        // LocalId, OperativeId and DocumentId are primitive longs read without isNull checks, so
        // the model receives whatever number getLong returns for each cell.
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpPinName;
        _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
        final boolean _tmpIsNew;
        final int _tmp;
        // IsNew, IsPinComplete, IsOwner and IsSync are primitive booleans: any non-zero integer
        // maps to true and 0 maps to false, with no null state.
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
        // Coordinates, height, width, diameter and the fire rating fields are kept as text exactly
        // as stored, with no numeric parsing.
        _tmpCoordinateX = _cursor.getString(_cursorIndexOfCoordinateX);
        final String _tmpCoordinateY;
        _tmpCoordinateY = _cursor.getString(_cursorIndexOfCoordinateY);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        final int _tmpHoleUnitMeasure;
        // HoleUnitMeasure and HoleTypeId are read as plain ints with no null check.
        _tmpHoleUnitMeasure = _cursor.getInt(_cursorIndexOfHoleUnitMeasure);
        final String _tmpHoleTitle;
        _tmpHoleTitle = _cursor.getString(_cursorIndexOfHoleTitle);
        final int _tmpHoleTypeId;
        _tmpHoleTypeId = _cursor.getInt(_cursorIndexOfHoleTypeId);
        final String _tmpHeight;
        _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        final String _tmpWidth;
        _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
        // IsDeleted is the only nullable Boolean in PinModel, so it keeps the three-state
        // decoding: NULL stays null, 0 is false and other values are true.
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
        // Twenty-one values in PinModel's constructor order; a change to that constructor must be
        // made in all three pin readers.
        _item = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PinModel> getAllPins() {
    final String _sql = "Select * from Pin";
    // Zero arguments, but the statement is still pooled and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // The pin mapping below matches the filtered overload field for field; only the SQL differs.
      final List<PinModel> _result = new ArrayList<PinModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinModel _item;
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpPinName;
        _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
        final boolean _tmpIsNew;
        final int _tmp;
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
        // Deleted pins are included in this list, so callers that want only live pins must check
        // this field themselves.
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
        // Each row becomes a new PinModel in cursor order.
        _item = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PinModel>> getAllMutablePins(final Long documentId) {
    final String _sql = "Select * from Pin where DocumentId = ?";
    // Pooled statement bound once; it stays bound for the life of the LiveData and every rerun
    // sees the same document id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (documentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, documentId);
    }
    // Watches only the Pin table: writes to Pin trigger a fresh list, while changes to other
    // tables do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pin"}, false, new Callable<List<PinModel>>() {
      @Override
      public List<PinModel> call() throws Exception {
        // Runs on the tracker's executor each time the Pin table is invalidated and the LiveData
        // is active.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // An empty or unknown document produces an empty list, not null.
          final List<PinModel> _result = new ArrayList<PinModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PinModel _item;
            final String _tmpPinId;
            _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final String _tmpPinName;
            _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
            final boolean _tmpIsNew;
            final int _tmp;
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
            // Rows map with the same rules as the blocking pin readers, so the same stored pin
            // gives equal values here and there.
            _item = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement is kept because the next
          // invalidation reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getUnSyncPinCount(final long documentId) {
    final String _sql = "Select COUNT(PinId) from Pin where IsSync=0 AND DocumentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The document id is a primitive long, so NULL can never be bound here.
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always returns exactly one row, so moveToFirst succeeds and
      // a document with no matching pins yields 0. The else branch only covers a cursor that
      // unexpectedly has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getUnSyncPhotoCount(final long drawingId) {
    final String _sql = "Select COUNT(LocalId) from PinPhotos where (IsSync=0 OR Id=0) and DrawingId=? and IsDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long to the single placeholder, matched against DrawingId.
    _statement.bindLong(_argIndex, drawingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT always yields one row, so this reads the total from column 0, which is 0 when no
      // photo matches.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDeletedPhotoCount(final long drawingId) {
    final String _sql = "Select COUNT(LocalId) from PinPhotos where IsDeleted=1 and IsSync=0 and DrawingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The drawing id fills the only placeholder and is compared with DrawingId.
    _statement.bindLong(_argIndex, drawingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Column 0 holds the COUNT value; an empty match gives 0, not null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DrawingModel getDrawing(final Long drawingId) {
    final String _sql = "Select * from Drawing where drawingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Long binds NULL, which guarantees the null result described above.
    if (drawingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, drawingId);
    }
    __db.assertNotSuspendingTransaction();
    // A blocking query on the calling thread, guarded first against running inside a suspending
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDrawingId = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsAssigned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssigned");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfDrawingName = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingName");
      final int _cursorIndexOfRiskDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "riskDocument");
      final int _cursorIndexOfDrawingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingStatus");
      final int _cursorIndexOfDrawingResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "drawingResolution");
      final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
      final int _cursorIndexOfDocumentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "documentURL");
      final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRecord");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfIsNewDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDataAvailable");
      final DrawingModel _result;
      // moveToFirst is false for an empty cursor, which sends control to the null branch instead
      // of reading from a missing row.
      if (_cursor.moveToFirst()) {
        final Long _tmpDrawingId;
        if (_cursor.isNull(_cursorIndexOfDrawingId)) {
          _tmpDrawingId = null;
        } else {
          _tmpDrawingId = _cursor.getLong(_cursorIndexOfDrawingId);
        }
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
        final Boolean _tmpIsAssigned;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAssigned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssigned);
        }
        if (_tmp_1 == null) {
          _tmpIsAssigned = null;
        } else {
          _tmpIsAssigned = _tmp_1 != 0;
        }
        final Integer _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        }
        final String _tmpDrawingName;
        _tmpDrawingName = _cursor.getString(_cursorIndexOfDrawingName);
        final RiskDocument _tmpRiskDocument;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRiskDocument);
        // The riskDocument text goes through the same converter as in the list readers, so a
        // single drawing and the lists decode it identically.
        _tmpRiskDocument = __riskDocumentTypeConverter.stringToList(_tmp_2);
        final Long _tmpDrawingStatus;
        if (_cursor.isNull(_cursorIndexOfDrawingStatus)) {
          _tmpDrawingStatus = null;
        } else {
          _tmpDrawingStatus = _cursor.getLong(_cursorIndexOfDrawingStatus);
        }
        final String _tmpDrawingResolution;
        _tmpDrawingResolution = _cursor.getString(_cursorIndexOfDrawingResolution);
        final String _tmpSuffix;
        _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
        final String _tmpDocumentURL;
        _tmpDocumentURL = _cursor.getString(_cursorIndexOfDocumentURL);
        final Integer _tmpTotalRecord;
        if (_cursor.isNull(_cursorIndexOfTotalRecord)) {
          _tmpTotalRecord = null;
        } else {
          _tmpTotalRecord = _cursor.getInt(_cursorIndexOfTotalRecord);
        }
        final Integer _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getInt(_cursorIndexOfClientId);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final boolean _tmpIsNewDataAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNewDataAvailable);
        // As in the list readers, isNewDataAvailable becomes true only for a non-zero stored
        // value.
        _tmpIsNewDataAvailable = _tmp_3 != 0;
        _result = new DrawingModel(_tmpDrawingId,_tmpIsDeleted,_tmpIsAssigned,_tmpProjectId,_tmpDrawingName,_tmpRiskDocument,_tmpDrawingStatus,_tmpDrawingResolution,_tmpSuffix,_tmpDocumentURL,_tmpTotalRecord,_tmpClientId,_tmpId,_tmpTimeStamp,_tmpIsNewDataAvailable);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on both the found and not-found
      // paths.
      _cursor.close();
      _statement.release();
    }
  }
}
