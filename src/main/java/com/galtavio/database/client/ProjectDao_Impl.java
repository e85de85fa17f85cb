/*
 * Maps the Project, Pin and ListInstallationGuide tables of a Room database to ProjectModel,
 * PinModel and ListInstallationGuide objects. Writes of ProjectModel go through three adapters
 * built once in the constructor. Each adapter pairs one fixed SQL statement with a bind method
 * that fills its numbered placeholders in a fixed column order, and each write runs inside its own
 * transaction on the shared RoomDatabase. Reads acquire a pooled RoomSQLiteQuery, bind any
 * argument, walk the cursor row by row building one model per row, then close the cursor and
 * release the statement. The two converter fields are shared by the write and read paths, so a
 * MethodAssessment or a list of installation guides becomes text on the way in and is parsed back
 * on the way out; one query returns LiveData that re-runs whenever Project changes, while the rest
 * return results directly on the calling thread.
 */
package com.galtavio.database.client;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.convertor.MethodAssessmentTypeConverter;
import com.galtavio.database.pin.PinModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ProjectDao on top of one RoomDatabase; the adapters and converters are created once
 * per instance and reused by every call made through that instance.
 */
@SuppressWarnings("unchecked")
public final class ProjectDao_Impl implements ProjectDao {
  /**
   * Database that every statement, transaction and invalidation observer in this class goes
   * through; all three write adapters are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ProjectModel with INSERT OR REPLACE, so a row that collides with an existing
   * row on a unique or primary key constraint replaces that row instead of making the insert
   * throw.
   */
  private final EntityInsertionAdapter<ProjectModel> __insertionAdapterOfProjectModel;

  /**
   * Deletes the Project row whose ProjectId equals the given model's ProjectId; no other field of
   * the model is read.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectModel> __deletionAdapterOfProjectModel;

  /**
   * Overwrites every column of the Project row matched by ProjectId with the model's current
   * values; a model with no matching row changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectModel> __updateAdapterOfProjectModel;

  /**
   * Serializes the MethodAssessment field to the text stored in the MethodDocument column and
   * parses it back on reads; this one instance serves inserts, updates and every Project query.
   */
  private final MethodAssessmentTypeConverter methodAssessmentTypeConverter = new MethodAssessmentTypeConverter();

  /**
   * Converts the model's List<ListInstallationGuide> to and from the text kept in the Project
   * table's ListInstallationGuide column, used the same way on the write and read paths.
   */
  private final ListInstallationGuideConverter listInstallationGuideConverter = new ListInstallationGuideConverter();

  /**
   * Builds the three write adapters against the given database; each is a Room shared statement,
   * so its SQL is compiled once and reused across calls rather than prepared on every call.
   */
  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectModel = new EntityInsertionAdapter<ProjectModel>(__db) {
      @Override
      public String createQuery() {
        // The 17 columns are listed in the same order as the bind indices below; adding or moving
        // a column means renumbering every bind call to match, or values land in the wrong column.
        return "INSERT OR REPLACE INTO `Project` (`ProjectId`,`SiteName`,`ClientId`,`ProjectNumber`,`AdditionalProjectNumber`,`IsArchive`,`IsClosed`,`IsDeleted`,`IsActiveDrawing`,`DeletedDrawingids`,`Lat`,`Long`,`Range`,`TotalRecord`,`timeStamp`,`MethodDocument`,`ListInstallationGuide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each model before the statement executes; placeholders are
      // numbered from 1, so index 1 is ProjectId and index 17 is ListInstallationGuide.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectModel value) {
        // Nullable strings are bound with bindNull instead of bindString, because Android's
        // statement binding does not accept a null string; the same pattern repeats for every
        // String column below.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getProjectNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectNumber());
        }
        if (value.getAdditionalProjectNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdditionalProjectNumber());
        }
        // SQLite has no boolean type, so each flag is stored as the integer 1 or 0; the read paths
        // turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.getIsArchive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsClosed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsActiveDrawing() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // DeletedDrawingids is stored as a single text value exactly as the model holds it, with
        // no conversion.
        if (value.getDeletedDrawingids() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeletedDrawingids());
        }
        // Lat, Long and Range come from primitive getters and are bound straight as REAL values,
        // so rows written here never hold NULL in these columns.
        stmt.bindDouble(11, value.getLat());
        stmt.bindDouble(12, value.getLong());
        stmt.bindDouble(13, value.getRange());
        // TotalRecord is bound as a 64-bit integer and read back with getLong, so the full long
        // range round-trips.
        stmt.bindLong(14, value.getTotalRecord());
        // timeStamp is kept as the model's string; it is not parsed or normalized on the way in or
        // out.
        if (value.getTimeStamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimeStamp());
        }
        // The converter output, not the model object, is what gets stored; if it returns null the
        // column becomes NULL, and on read that NULL is handed back to the same converter.
        final String _tmp_4 = methodAssessmentTypeConverter.objectToString(value.getMethodAssessment());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // The guide list is handled the same way: serialized into one text column, with a null
        // converter result bound as NULL.
        final String _tmp_5 = listInstallationGuideConverter.fromOptionValuesList(value.getListInstallationGuide());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    // Deletion adapter; handle() binds one model, runs the statement and returns the number of
    // rows removed.
    this.__deletionAdapterOfProjectModel = new EntityDeletionOrUpdateAdapter<ProjectModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is matched, so two models with the same ProjectId but different
        // other fields delete the same row.
        return "DELETE FROM `Project` WHERE `ProjectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectModel value) {
        // With a null ProjectId the WHERE clause becomes "ProjectId = NULL", which SQL never
        // treats as true, so no row is deleted.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
      }
    };
    // Update adapter; its bind method repeats the insert binding for the SET list and adds the key
    // for the WHERE clause.
    this.__updateAdapterOfProjectModel = new EntityDeletionOrUpdateAdapter<ProjectModel>(__db) {
      @Override
      public String createQuery() {
        // Has 18 placeholders: 1 to 17 are the SET values in the insert statement's order and 18
        // is the WHERE key. OR ABORT makes a constraint violation undo this statement and throw.
        return "UPDATE OR ABORT `Project` SET `ProjectId` = ?,`SiteName` = ?,`ClientId` = ?,`ProjectNumber` = ?,`AdditionalProjectNumber` = ?,`IsArchive` = ?,`IsClosed` = ?,`IsDeleted` = ?,`IsActiveDrawing` = ?,`DeletedDrawingids` = ?,`Lat` = ?,`Long` = ?,`Range` = ?,`TotalRecord` = ?,`timeStamp` = ?,`MethodDocument` = ?,`ListInstallationGuide` = ? WHERE `ProjectId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectModel value) {
        // Placeholders 1 to 17 are filled exactly as in the insert adapter; both bind methods have
        // to be changed together when a column is added or moved.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSiteName());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientId());
        }
        if (value.getProjectNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectNumber());
        }
        if (value.getAdditionalProjectNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdditionalProjectNumber());
        }
        final int _tmp;
        _tmp = value.getIsArchive() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsClosed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsActiveDrawing() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getDeletedDrawingids() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeletedDrawingids());
        }
        stmt.bindDouble(11, value.getLat());
        stmt.bindDouble(12, value.getLong());
        stmt.bindDouble(13, value.getRange());
        stmt.bindLong(14, value.getTotalRecord());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimeStamp());
        }
        final String _tmp_4 = methodAssessmentTypeConverter.objectToString(value.getMethodAssessment());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = listInstallationGuideConverter.fromOptionValuesList(value.getListInstallationGuide());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // The key comes from the same getter as placeholder 1, so the row keeps its ProjectId: for
        // a model with ProjectId "12" the statement sets ProjectId to "12" where ProjectId is
        // "12". A row's key cannot be changed through this path.
        if (value.getProjectId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProjectId());
        }
      }
    };
  }

  /**
   * Inserts or replaces one project row inside its own transaction.
   */
  @Override
  public void insert(final ProjectModel projectModel) {
    // Room's check that throws IllegalStateException if this blocking call is made from a
    // suspending transaction context; it runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectModel.insert(projectModel);
      // Marked successful only after the adapter returns; if the insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open; it commits
      // only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by the model's ProjectId; the row count from handle() is dropped, so
   * callers cannot tell whether anything matched.
   */
  @Override
  public void delete(final ProjectModel projectModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProjectModel.handle(projectModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row keyed by the model's ProjectId with all of the model's current fields in one
   * transaction; with no row under that key nothing is written.
   */
  @Override
  public void update(final ProjectModel projectModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProjectModel.handle(projectModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observable list of one client's open projects. The query is not run here; the returned
   * LiveData runs the callable when it becomes active and again each time a write invalidates the
   * Project table.
   */
  @Override
  public LiveData<List<ProjectModel>> getProjectList(final long clientid) {
    // A row is listed only when it is not archived, not closed, not deleted and has an active
    // drawing, each flag stored as 0 or 1; results are ordered by ProjectId descending.
    final String _sql = "Select * from Project Where ClientId = ? AND IsArchive=0 AND IsClosed=0 AND IsDeleted=0 AND IsActiveDrawing=1 order by ProjectId DESC";
    // Takes a statement with one argument slot from Room's shared pool; it stays acquired for the
    // life of the LiveData rather than being released after the first run, because the callable
    // re-executes it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // clientid is bound as an integer to the single ClientId placeholder.
    _statement.bindLong(_argIndex, clientid);
    // Observes only the Project table, so writes to Pin or ListInstallationGuide do not trigger a
    // re-run; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project"}, false, new Callable<List<ProjectModel>>() {
      @Override
      public List<ProjectModel> call() throws Exception {
        // Runs the bound query; false means the cursor is not copied into memory first, and null
        // means no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, so the loop does not depend on the
          // table's physical column order; a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
          final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectNumber");
          final int _cursorIndexOfAdditionalProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalProjectNumber");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchive");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClosed");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfIsActiveDrawing = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActiveDrawing");
          final int _cursorIndexOfDeletedDrawingids = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedDrawingids");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
          final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "Long");
          final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "Range");
          final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalRecord");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          // The MethodDocument column feeds the model's MethodAssessment field.
          final int _cursorIndexOfMethodAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "MethodDocument");
          final int _cursorIndexOfListInstallationGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ListInstallationGuide");
          // Sized from the row count, so appending the rows never has to grow the list.
          final List<ProjectModel> _result = new ArrayList<ProjectModel>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop ends after the last row; an empty result skips the loop.
          while (_cursor.moveToNext()) {
            final ProjectModel _item;
            final String _tmpProjectId;
            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            final String _tmpSiteName;
            _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            final String _tmpClientId;
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            final String _tmpProjectNumber;
            _tmpProjectNumber = _cursor.getString(_cursorIndexOfProjectNumber);
            final String _tmpAdditionalProjectNumber;
            _tmpAdditionalProjectNumber = _cursor.getString(_cursorIndexOfAdditionalProjectNumber);
            final boolean _tmpIsArchive;
            final int _tmp;
            // Any non-zero integer reads as true: 1 and 2 both give true, 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsArchive);
            _tmpIsArchive = _tmp != 0;
            final boolean _tmpIsClosed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClosed);
            _tmpIsClosed = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final boolean _tmpIsActiveDrawing;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveDrawing);
            _tmpIsActiveDrawing = _tmp_3 != 0;
            final String _tmpDeletedDrawingids;
            _tmpDeletedDrawingids = _cursor.getString(_cursorIndexOfDeletedDrawingids);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLong;
            _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
            final double _tmpRange;
            _tmpRange = _cursor.getDouble(_cursorIndexOfRange);
            final long _tmpTotalRecord;
            _tmpTotalRecord = _cursor.getLong(_cursorIndexOfTotalRecord);
            final String _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            final MethodAssessment _tmpMethodAssessment;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfMethodAssessment);
            // The text is parsed by the same converter that wrote it, so the stored format is
            // whatever objectToString produced.
            _tmpMethodAssessment = methodAssessmentTypeConverter.stringToList(_tmp_4);
            final List<ListInstallationGuide> _tmpListInstallationGuide;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
            _tmpListInstallationGuide = listInstallationGuideConverter.toOptionValuesList(_tmp_5);
            // Arguments follow the model constructor's parameter order, which matches the column
            // order of the insert statement.
            _item = new ProjectModel(_tmpProjectId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
            _result.add(_item);
          }
          // Zero matching rows give an empty list, never null, so observers always receive a list.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for later re-runs.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage collected, the only point where
      // this method's statement is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot, blocking form of getProjectList: same query and same row mapping, run on the calling
   * thread and returning the list directly.
   */
  @Override
  public List<ProjectModel> getProjectListValue(final long clientid) {
    final String _sql = "Select * from Project Where ClientId = ? AND IsArchive=0 AND IsClosed=0 AND IsDeleted=0 AND IsActiveDrawing=1 order by ProjectId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientid);
    // Checked before the query, so a call from a suspending transaction context fails before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectNumber");
      final int _cursorIndexOfAdditionalProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalProjectNumber");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchive");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final int _cursorIndexOfIsActiveDrawing = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActiveDrawing");
      final int _cursorIndexOfDeletedDrawingids = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedDrawingids");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
      final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "Long");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "Range");
      final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalRecord");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMethodAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "MethodDocument");
      final int _cursorIndexOfListInstallationGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ListInstallationGuide");
      final List<ProjectModel> _result = new ArrayList<ProjectModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProjectModel _item;
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        final String _tmpSiteName;
        _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpProjectNumber;
        _tmpProjectNumber = _cursor.getString(_cursorIndexOfProjectNumber);
        final String _tmpAdditionalProjectNumber;
        _tmpAdditionalProjectNumber = _cursor.getString(_cursorIndexOfAdditionalProjectNumber);
        final boolean _tmpIsArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchive);
        _tmpIsArchive = _tmp != 0;
        final boolean _tmpIsClosed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClosed);
        _tmpIsClosed = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpIsActiveDrawing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveDrawing);
        _tmpIsActiveDrawing = _tmp_3 != 0;
        final String _tmpDeletedDrawingids;
        _tmpDeletedDrawingids = _cursor.getString(_cursorIndexOfDeletedDrawingids);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLong;
        _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
        final double _tmpRange;
        _tmpRange = _cursor.getDouble(_cursorIndexOfRange);
        final long _tmpTotalRecord;
        _tmpTotalRecord = _cursor.getLong(_cursorIndexOfTotalRecord);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final MethodAssessment _tmpMethodAssessment;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMethodAssessment);
        _tmpMethodAssessment = methodAssessmentTypeConverter.stringToList(_tmp_4);
        final List<ListInstallationGuide> _tmpListInstallationGuide;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
        _tmpListInstallationGuide = listInstallationGuideConverter.toOptionValuesList(_tmp_5);
        _item = new ProjectModel(_tmpProjectId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
        _result.add(_item);
      }
      // An empty result gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally block after the cursor is closed, so the statement goes back to
      // the pool even when mapping a row throws.
      _statement.release();
    }
  }

  /**
   * Reads every Pin row attached to one document into PinModel objects; there is no other filter,
   * so rows with any IsDeleted or IsSync value are returned, in no specified order.
   */
  @Override
  public List<PinModel> getPinList(final long documentId) {
    final String _sql = "Select * from Pin where DocumentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, documentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pin has 21 mapped columns; each index is resolved by name before the loop, and the same
      // lookups are repeated in getAllPins.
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
      final List<PinModel> _result = new ArrayList<PinModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinModel _item;
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        // LocalId, OperativeId and DocumentId are primitive longs in the model, so these columns
        // can never come back as null here.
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
        // Coordinates, Height, Width and Diameter are held as text rather than numbers and reach
        // the model unparsed.
        _tmpCoordinateX = _cursor.getString(_cursorIndexOfCoordinateX);
        final String _tmpCoordinateY;
        _tmpCoordinateY = _cursor.getString(_cursorIndexOfCoordinateY);
        final boolean _tmpIsSync;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
        _tmpIsSync = _tmp_3 != 0;
        final int _tmpHoleUnitMeasure;
        // HoleUnitMeasure and HoleTypeId are read as plain ints.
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
        // IsDeleted is the one nullable flag in Pin: the column is checked for NULL before getInt,
        // so NULL stays null in the model instead of being read as a number. Three states result:
        // null, false for 0 and true for any non-zero value.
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
        // Argument order must match PinModel's constructor; a new Pin column needs its own index
        // lookup, read and position here and in getAllPins.
        _item = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
        _result.add(_item);
      }
      // No pins for the document gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every Pin row with no filter, using the same per-row mapping as getPinList, including
   * the three-state IsDeleted.
   */
  @Override
  public List<PinModel> getAllPins() {
    final String _sql = "Select * from Pin";
    // Zero argument slots, because the SQL has no placeholders.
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
        _item = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every Project row regardless of its archive, closed, deleted or active-drawing flags,
   * with the same mapping as the filtered project queries and in no specified order.
   */
  @Override
  public List<ProjectModel> getAllProject() {
    final String _sql = "Select * from Project";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectNumber");
      final int _cursorIndexOfAdditionalProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalProjectNumber");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchive");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final int _cursorIndexOfIsActiveDrawing = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActiveDrawing");
      final int _cursorIndexOfDeletedDrawingids = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedDrawingids");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
      final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "Long");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "Range");
      final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalRecord");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMethodAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "MethodDocument");
      final int _cursorIndexOfListInstallationGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ListInstallationGuide");
      final List<ProjectModel> _result = new ArrayList<ProjectModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProjectModel _item;
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        final String _tmpSiteName;
        _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpProjectNumber;
        _tmpProjectNumber = _cursor.getString(_cursorIndexOfProjectNumber);
        final String _tmpAdditionalProjectNumber;
        _tmpAdditionalProjectNumber = _cursor.getString(_cursorIndexOfAdditionalProjectNumber);
        final boolean _tmpIsArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchive);
        _tmpIsArchive = _tmp != 0;
        final boolean _tmpIsClosed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClosed);
        _tmpIsClosed = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpIsActiveDrawing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveDrawing);
        _tmpIsActiveDrawing = _tmp_3 != 0;
        final String _tmpDeletedDrawingids;
        _tmpDeletedDrawingids = _cursor.getString(_cursorIndexOfDeletedDrawingids);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLong;
        _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
        final double _tmpRange;
        _tmpRange = _cursor.getDouble(_cursorIndexOfRange);
        final long _tmpTotalRecord;
        _tmpTotalRecord = _cursor.getLong(_cursorIndexOfTotalRecord);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final MethodAssessment _tmpMethodAssessment;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMethodAssessment);
        _tmpMethodAssessment = methodAssessmentTypeConverter.stringToList(_tmp_4);
        final List<ListInstallationGuide> _tmpListInstallationGuide;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
        _tmpListInstallationGuide = listInstallationGuideConverter.toOptionValuesList(_tmp_5);
        _item = new ProjectModel(_tmpProjectId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row of the ListInstallationGuide table itself, which is separate from the guide
   * lists stored as text inside Project rows.
   */
  @Override
  public List<ListInstallationGuide> getInstallationGuide() {
    final String _sql = "Select * from ListInstallationGuide";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every field of this table is boxed in the model, so each nullable numeric column is
      // checked with isNull before it is read.
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInstallationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "installationCode");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfOriginalInstallationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInstallationFileName");
      final int _cursorIndexOfInstallationName = CursorUtil.getColumnIndexOrThrow(_cursor, "installationName");
      final int _cursorIndexOfInstallationType = CursorUtil.getColumnIndexOrThrow(_cursor, "installationType");
      final List<ListInstallationGuide> _result = new ArrayList<ListInstallationGuide>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListInstallationGuide _item;
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        // isNull comes first so a NULL isDeleted becomes null; otherwise non-zero gives true and 0
        // gives false.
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
        final Long _tmpId;
        // id is a Long rather than a long, so a NULL id comes back as null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpInstallationCode;
        _tmpInstallationCode = _cursor.getString(_cursorIndexOfInstallationCode);
        final Integer _tmpProjectId;
        // projectId is read as an int into an Integer, matching the Integer parameter that the
        // per-project guide queries take.
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        }
        final String _tmpOriginalInstallationFileName;
        _tmpOriginalInstallationFileName = _cursor.getString(_cursorIndexOfOriginalInstallationFileName);
        final String _tmpInstallationName;
        _tmpInstallationName = _cursor.getString(_cursorIndexOfInstallationName);
        final Integer _tmpInstallationType;
        if (_cursor.isNull(_cursorIndexOfInstallationType)) {
          _tmpInstallationType = null;
        } else {
          _tmpInstallationType = _cursor.getInt(_cursorIndexOfInstallationType);
        }
        // Constructor order is isDeleted, id, installationCode, projectId,
        // originalInstallationFileName, installationName, installationType, which differs from the
        // order of the index lookups above.
        _item = new ListInstallationGuide(_tmpIsDeleted,_tmpId,_tmpInstallationCode,_tmpProjectId,_tmpOriginalInstallationFileName,_tmpInstallationName,_tmpInstallationType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one project by ProjectId and returns it, or null when no row has that id.
   */
  @Override
  public ProjectModel getProjectWithId(final Integer ProjectId) {
    final String _sql = "Select * from Project where ProjectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "ProjectId = NULL" is never true, so a null id always
    // yields null.
    if (ProjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Integer is widened to a long for binding; for example 42 binds as 42.
      _statement.bindLong(_argIndex, ProjectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "SiteName");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectNumber");
      final int _cursorIndexOfAdditionalProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdditionalProjectNumber");
      final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchive");
      final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsClosed");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final int _cursorIndexOfIsActiveDrawing = CursorUtil.getColumnIndexOrThrow(_cursor, "IsActiveDrawing");
      final int _cursorIndexOfDeletedDrawingids = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedDrawingids");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "Lat");
      final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "Long");
      final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "Range");
      final int _cursorIndexOfTotalRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalRecord");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMethodAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "MethodDocument");
      final int _cursorIndexOfListInstallationGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ListInstallationGuide");
      final ProjectModel _result;
      // Only the first row is read; if several rows matched, the rest are ignored, and which one
      // comes first is not fixed because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        final String _tmpSiteName;
        _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpProjectNumber;
        _tmpProjectNumber = _cursor.getString(_cursorIndexOfProjectNumber);
        final String _tmpAdditionalProjectNumber;
        _tmpAdditionalProjectNumber = _cursor.getString(_cursorIndexOfAdditionalProjectNumber);
        final boolean _tmpIsArchive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchive);
        _tmpIsArchive = _tmp != 0;
        final boolean _tmpIsClosed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsClosed);
        _tmpIsClosed = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final boolean _tmpIsActiveDrawing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveDrawing);
        _tmpIsActiveDrawing = _tmp_3 != 0;
        final String _tmpDeletedDrawingids;
        _tmpDeletedDrawingids = _cursor.getString(_cursorIndexOfDeletedDrawingids);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLong;
        _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
        final double _tmpRange;
        _tmpRange = _cursor.getDouble(_cursorIndexOfRange);
        final long _tmpTotalRecord;
        _tmpTotalRecord = _cursor.getLong(_cursorIndexOfTotalRecord);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final MethodAssessment _tmpMethodAssessment;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMethodAssessment);
        _tmpMethodAssessment = methodAssessmentTypeConverter.stringToList(_tmp_4);
        final List<ListInstallationGuide> _tmpListInstallationGuide;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
        _tmpListInstallationGuide = listInstallationGuideConverter.toOptionValuesList(_tmp_5);
        _result = new ProjectModel(_tmpProjectId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the guides of one project whose IsDeleted is 0. Rows with a NULL IsDeleted are left
   * out, because NULL = 0 is not true in SQL.
   */
  @Override
  public List<ListInstallationGuide> getProjectInstallationGuide(final Integer projectId) {
    final String _sql = "Select * from ListInstallationGuide where ProjectId = ? AND IsDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as getProjectWithId: a null projectId matches nothing and gives an empty
    // list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInstallationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "installationCode");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfOriginalInstallationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInstallationFileName");
      final int _cursorIndexOfInstallationName = CursorUtil.getColumnIndexOrThrow(_cursor, "installationName");
      final int _cursorIndexOfInstallationType = CursorUtil.getColumnIndexOrThrow(_cursor, "installationType");
      final List<ListInstallationGuide> _result = new ArrayList<ListInstallationGuide>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListInstallationGuide _item;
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
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpInstallationCode;
        _tmpInstallationCode = _cursor.getString(_cursorIndexOfInstallationCode);
        final Integer _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        }
        final String _tmpOriginalInstallationFileName;
        _tmpOriginalInstallationFileName = _cursor.getString(_cursorIndexOfOriginalInstallationFileName);
        final String _tmpInstallationName;
        _tmpInstallationName = _cursor.getString(_cursorIndexOfInstallationName);
        final Integer _tmpInstallationType;
        if (_cursor.isNull(_cursorIndexOfInstallationType)) {
          _tmpInstallationType = null;
        } else {
          _tmpInstallationType = _cursor.getInt(_cursorIndexOfInstallationType);
        }
        _item = new ListInstallationGuide(_tmpIsDeleted,_tmpId,_tmpInstallationCode,_tmpProjectId,_tmpOriginalInstallationFileName,_tmpInstallationName,_tmpInstallationType);
        _result.add(_item);
      }
      // A project with no live guides gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getProjectInstallationGuide with one more filter, installationType equal to 2 ("==" is
   * SQLite's equality operator, same as "="); rows with a NULL installationType are excluded as
   * well.
   */
  @Override
  public List<ListInstallationGuide> getProjectInstallationGuideLite(final Integer projectId) {
    final String _sql = "Select * from ListInstallationGuide where ProjectId = ? AND IsDeleted=0 AND installationType==2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId matches nothing here too, so the result is an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, projectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInstallationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "installationCode");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfOriginalInstallationFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalInstallationFileName");
      final int _cursorIndexOfInstallationName = CursorUtil.getColumnIndexOrThrow(_cursor, "installationName");
      final int _cursorIndexOfInstallationType = CursorUtil.getColumnIndexOrThrow(_cursor, "installationType");
      final List<ListInstallationGuide> _result = new ArrayList<ListInstallationGuide>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ListInstallationGuide _item;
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
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpInstallationCode;
        _tmpInstallationCode = _cursor.getString(_cursorIndexOfInstallationCode);
        final Integer _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
        }
        final String _tmpOriginalInstallationFileName;
        _tmpOriginalInstallationFileName = _cursor.getString(_cursorIndexOfOriginalInstallationFileName);
        final String _tmpInstallationName;
        _tmpInstallationName = _cursor.getString(_cursorIndexOfInstallationName);
        final Integer _tmpInstallationType;
        // Every returned row has installationType 2 because of the filter, yet it is still read
        // through the same boxed mapping as the other guide queries.
        if (_cursor.isNull(_cursorIndexOfInstallationType)) {
          _tmpInstallationType = null;
        } else {
          _tmpInstallationType = _cursor.getInt(_cursorIndexOfInstallationType);
        }
        _item = new ListInstallationGuide(_tmpIsDeleted,_tmpId,_tmpInstallationCode,_tmpProjectId,_tmpOriginalInstallationFileName,_tmpInstallationName,_tmpInstallationType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed, whether the mapping
      // finished or threw.
      _statement.release();
    }
  }
}
