/*
 * Reads and writes drawings, projects, clients, pins and pin photos in a Room database. Writes use
 * three insert-or-replace adapters and two shared update/delete statements, and each write runs in
 * its own transaction. Reads either run at once on the calling thread and return one model, null
 * or a list, or return LiveData that re-runs the query whenever a table it watches changes. Every
 * piece shares the single database handle and three converter instances, which turn nested objects
 * into text columns and back. Each adapter and statement must be built in the constructor before
 * any method can run.
 */
package com.galtavio.base;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.client.Client;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ListInstallationGuide;
import com.galtavio.database.client.ListInstallationGuideConverter;
import com.galtavio.database.client.MethodAssessment;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.client.RiskDocument;
import com.galtavio.database.convertor.MethodAssessmentTypeConverter;
import com.galtavio.database.convertor.RiskDocumentTypeConverter;
import com.galtavio.database.pin.PhotosModel;
import com.galtavio.database.pin.PinModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseObserverDao_Impl implements BaseObserverDao {
  // The one database that every adapter, shared statement, query and transaction in this class
  // runs against. It is handed in once at construction and never replaced, so all methods see the
  // same connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Holds the insert-or-replace SQL and the column binding for DrawingModel. Only updateDrawing
  // uses it, so saving a drawing always goes through this binding order.
  private final EntityInsertionAdapter<DrawingModel> __insertionAdapterOfDrawingModel;

  // One converter instance serves both directions for the riskDocument column. The drawing adapter
  // calls objectToString on write, and every drawing read calls stringToList, so a saved
  // RiskDocument reads back only if the two methods invert each other.
  private final RiskDocumentTypeConverter __riskDocumentTypeConverter = new RiskDocumentTypeConverter();

  // Holds the insert-or-replace SQL and binding for ProjectModel, and updateProject is its only
  // user.
  private final EntityInsertionAdapter<ProjectModel> __insertionAdapterOfProjectModel;

  // Turns the project's MethodAssessment into the text stored in the MethodDocument column and
  // back. The project adapter writes through it, and each of the five project reads decodes
  // through it.
  private final MethodAssessmentTypeConverter __methodAssessmentTypeConverter = new MethodAssessmentTypeConverter();

  // Turns the project's list of installation guides into one text column and back:
  // fromOptionValuesList on write, toOptionValuesList on read.
  private final ListInstallationGuideConverter __listInstallationGuideConverter = new ListInstallationGuideConverter();

  // Holds the insert-or-replace SQL and binding for Client, used only by updateClient.
  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  // Reusable compiled statement that marks a pin as deleted by its PinId. deletePin acquires it
  // and releases it for every call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePin;

  // Reusable compiled statement that removes every PinPhotos row for one PinId, used by
  // deletePinPhotos.
  private final SharedSQLiteStatement __preparedStmtOfDeletePinPhotos;

  // Only builds the adapters and shared statements and ties each to the database. No SQL is run
  // here; each statement is compiled when it is first acquired.
  public BaseObserverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a primary or unique key is removed and the new
    // values are written in its place. That is why updateDrawing both inserts new drawings and
    // overwrites existing ones.
    this.__insertionAdapterOfDrawingModel = new EntityInsertionAdapter<DrawingModel>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders. The bind method below fills them by position,
        // so its index for each value must match this column order. For example, riskDocument is
        // the sixth column and is bound at index 6.
        return "INSERT OR REPLACE INTO `Drawing` (`drawingId`,`isDeleted`,`isAssigned`,`projectId`,`drawingName`,`riskDocument`,`drawingStatus`,`drawingResolution`,`suffix`,`documentURL`,`totalRecord`,`clientId`,`id`,`timeStamp`,`isNewDataAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one DrawingModel into the statement. Every nullable wrapper getter is checked
      // first, so a null becomes SQL NULL. Passing a null Long or Integer straight to bindLong
      // would unbox it and throw a NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, DrawingModel value) {
        // The drawing id is a nullable Long. A null id is stored as NULL, which lets the database
        // treat the row as having no id value.
        if (value.getDrawingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDrawingId());
        }
        // The nullable Boolean goes through an Integer in two steps so that three states survive.
        // For example, null is stored as NULL, true as 1 and false as 0. The readers turn NULL
        // back into null instead of false.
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
        // isAssigned uses the same three-state mapping as isDeleted and is bound at index 3.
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
        // projectId, drawingStatus, totalRecord, clientId and id are wrapper numbers. Each one
        // gets the same null check and is bound as a 64-bit integer.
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
        // The RiskDocument object becomes text through the shared converter. If the converter
        // returns null, the column is written as NULL rather than as an empty string.
        final String _tmp_2;
        _tmp_2 = __riskDocumentTypeConverter.objectToString(value.getRiskDocument());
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
        // isNewDataAvailable is a primitive boolean, so it can never be null. It is always stored
        // as 0 or 1 and needs no null branch.
        final int _tmp_3;
        _tmp_3 = value.isNewDataAvailable() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    // Binds the seventeen Project columns in the order listed by its SQL. Text fields are
    // null-checked, while the primitive flags and numbers are bound directly.
    this.__insertionAdapterOfProjectModel = new EntityInsertionAdapter<ProjectModel>(__db) {
      @Override
      public String createQuery() {
        // The value from getMethodAssessment is stored in the column named MethodDocument. The
        // read methods look up the same column name, so renaming only one side would break the
        // round trip.
        return "INSERT OR REPLACE INTO `Project` (`ProjectId`,`SiteName`,`ClientId`,`ProjectNumber`,`AdditionalProjectNumber`,`IsArchive`,`IsClosed`,`IsDeleted`,`IsActiveDrawing`,`DeletedDrawingids`,`Lat`,`Long`,`Range`,`TotalRecord`,`timeStamp`,`MethodDocument`,`ListInstallationGuide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectModel value) {
        // ProjectId, SiteName, ClientId, ProjectNumber and AdditionalProjectNumber are all bound
        // as text here. Each null becomes SQL NULL.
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
        // The four project flags are primitive booleans, so they are always written as 0 or 1. On
        // read, the project queries turn any nonzero value back into true.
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
        // Lat, Long and Range are primitive doubles stored as REAL, and TotalRecord is a primitive
        // long. None of them can be null, so none is checked. For example, a latitude of 51.5 is
        // bound as 51.5 at index 11.
        stmt.bindDouble(11, value.getLat());
        stmt.bindDouble(12, value.getLong());
        stmt.bindDouble(13, value.getRange());
        stmt.bindLong(14, value.getTotalRecord());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimeStamp());
        }
        // The MethodAssessment object becomes text through its converter for index 16. A null from
        // the converter writes NULL.
        final String _tmp_4;
        _tmp_4 = __methodAssessmentTypeConverter.objectToString(value.getMethodAssessment());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // The installation guide list becomes one text value for index 17. If the converter yields
        // null, the column is NULL.
        final String _tmp_5;
        _tmp_5 = __listInstallationGuideConverter.fromOptionValuesList(value.getListInstallationGuide());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    // Binds the four Client columns. The client id is written as given, so an existing client with
    // the same key is overwritten in full.
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Client` (`ClientId`,`ClientName`,`IsArchived`,`IsDeleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        // getClientId returns a primitive long, so it is bound without a null check. A client
        // object built with id 0 is stored with key 0.
        stmt.bindLong(1, value.getClientId());
        if (value.getClientName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientName());
        }
        // Both client flags are primitive booleans stored as 1 or 0.
        final int _tmp;
        _tmp = value.getIsArchived() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    // A soft delete: the pin row stays in the table and only IsDeleted becomes 1. getPin and
    // getPinFromLocal do not filter on IsDeleted, so they still return a pin marked this way.
    this.__preparedStmtOfDeletePin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update Pin set IsDeleted=1 where PinId=?";
        return _query;
      }
    };
    // A hard delete: matching PinPhotos rows are removed outright, not flagged. Afterwards the
    // photo LiveData queries, which already skip IsDeleted rows, have nothing left to show for
    // that pin.
    this.__preparedStmtOfDeletePinPhotos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from PinPhotos where PinId=?";
        return _query;
      }
    };
  }

  // Wraps the drawing adapter's insert in a transaction. If insert throws,
  // setTransactionSuccessful is never reached, so endTransaction rolls the change back instead of
  // committing it.
  @Override
  public void updateDrawing(final DrawingModel drawing) {
    // A blocking database call must not run on a thread that is inside one of Room's suspending
    // transactions. This call fails fast in that case before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert acquires the adapter's compiled statement, binds the drawing through the bind
      // method above, executes it and releases the statement again.
      __insertionAdapterOfDrawingModel.insert(drawing);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. It commits only when the transaction was marked
      // successful, and otherwise rolls back.
      __db.endTransaction();
    }
  }

  // Same write pattern as updateDrawing, but for a project. The whole row is replaced, including
  // both converted columns.
  @Override
  public void updateProject(final ProjectModel Project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProjectModel.insert(Project);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same write pattern for a client, which replaces all four columns of any client with the same
  // key.
  @Override
  public void updateClient(final Client Client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClient.insert(Client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets IsDeleted to 1 for the pin with this PinId. The shared statement is acquired, bound,
  // executed inside a transaction, and released in the finally block.
  @Override
  public void deletePin(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a fresh one if another caller is using the
    // cached one. Every acquire must be matched by the release below, or the cached statement
    // stays locked.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePin.acquire();
    // A null id is bound as SQL NULL. Because PinId=NULL is never true in SQL, the update then
    // changes no rows.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed. The count is ignored here, so updating
      // zero rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction and inside finally, so the statement goes back for
      // reuse even when execution threw.
      __preparedStmtOfDeletePin.release(_stmt);
    }
  }

  // Removes every photo row whose PinId equals the argument, all in one transaction. A null pinId
  // matches nothing, for the same SQL NULL reason as in deletePin.
  @Override
  public void deletePinPhotos(final String pinId) {
    __db.assertNotSuspendingTransaction();
    // Uses its own shared statement, separate from deletePin's, so the two deletes never compete
    // for one cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePinPhotos.acquire();
    if (pinId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pinId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePinPhotos.release(_stmt);
    }
  }

  // Blocking lookup of one pin by its PinId text. It returns the first matching row or null, and
  // pins marked deleted are included because the query has no IsDeleted filter.
  @Override
  public PinModel getPin(final String pinId) {
    final String _sql = "Select * from Pin where PinId=?";
    // Takes a pooled query object with one argument slot. The pooled object must be handed back
    // with release once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pinId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query against the database with cursor copying turned off and no cancellation
    // signal, so the cursor reads the database directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, and then reused for
      // every field. A missing column throws here, for example after a schema change that drops a
      // Pin column.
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
      // moveToFirst returns false when no row matched, and the method then returns null. If
      // several rows share the PinId, only the first one is mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpPinId;
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpPinName;
        _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
        final boolean _tmpIsNew;
        final int _tmp;
        // A stored integer becomes a boolean by testing for nonzero. For example, 1 gives true and
        // 0 gives false.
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
        // IsDeleted is the one nullable pin flag, so the code checks isNull before calling getInt.
        // A NULL column therefore becomes a null Boolean rather than false.
        final Boolean _tmpIsDeleted;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpDiameter;
        _tmpDiameter = _cursor.getString(_cursorIndexOfDiameter);
        final String _tmpFireRatingId;
        _tmpFireRatingId = _cursor.getString(_cursorIndexOfFireRatingId);
        final String _tmpFireRatingValue;
        _tmpFireRatingValue = _cursor.getString(_cursorIndexOfFireRatingValue);
        final String _tmpPinIdentifier;
        _tmpPinIdentifier = _cursor.getString(_cursorIndexOfPinIdentifier);
        // Arguments are passed by position. Their order must match the PinModel constructor
        // exactly, because two strings swapped by mistake would still compile.
        _result = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so neither leaks if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData for one client by id. The query is bound once now and then re-run each time
  // the Client table changes while the LiveData is observed.
  @Override
  public LiveData<Client> getClient(final long clientId) {
    final String _sql = "Select * from Client where ClientId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound into the statement only once. Every later re-run reuses this same bound
    // statement, so the LiveData always tracks the same client.
    _statement.bindLong(_argIndex, clientId);
    // Watches only the Client table. The false flag means the callable does not run inside a
    // transaction, and it runs on the invalidation tracker's background work, not on the caller's
    // thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Client"}, false, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        // Each run opens a fresh cursor on the shared statement, so every emission reflects the
        // table as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientName");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final Client _result;
          // When no client has the id, null is emitted. Observers must therefore handle null, for
          // example after the client row is removed.
          if (_cursor.moveToFirst()) {
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final String _tmpClientName;
            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            // IsArchived and IsDeleted become true for any nonzero stored value, mirroring the 1
            // and 0 that updateClient writes.
            _tmpIsArchived = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _result = new Client(_tmpClientId,_tmpClientName,_tmpIsArchived,_tmpIsDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays held, because later invalidations
          // will run this callable again.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when the callable is finalized. The
      // statement has to outlive every single run, so there is no earlier point at which to
      // release it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getClient. It runs the same query once on the calling thread and returns
  // the client or null.
  @Override
  public Client getClientData(final long clientId) {
    final String _sql = "Select * from Client where ClientId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientId);
    // This is a blocking read, so it gets the same suspending-transaction guard as the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientName");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchived");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final Client _result;
      // The same row-to-Client mapping as the LiveData version. A missing id returns null instead
      // of throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final boolean _tmpIsArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _result = new Client(_tmpClientId,_tmpClientName,_tmpIsArchived,_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the project with this id, re-run whenever the Project table changes. The id is
  // bound as a 64-bit integer for the ProjectId comparison.
  @Override
  public LiveData<ProjectModel> getProject(final long projectId) {
    final String _sql = "Select * from Project where ProjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project"}, false, new Callable<ProjectModel>() {
      @Override
      public ProjectModel call() throws Exception {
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
          // The MethodAssessment field is read from the column named MethodDocument, matching the
          // column the project adapter writes to.
          final int _cursorIndexOfMethodAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "MethodDocument");
          final int _cursorIndexOfListInstallationGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "ListInstallationGuide");
          final ProjectModel _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPId;
            // The ProjectId and ClientId columns are read back as text and passed to ProjectModel
            // as strings.
            _tmpPId = _cursor.getString(_cursorIndexOfProjectId);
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
            // Lat, Long and Range are read as doubles and TotalRecord as a long, the same types
            // the adapter binds.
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
            // The stored text goes back through the shared converter. The converter alone decides
            // what a NULL column or unreadable text turns into.
            _tmpMethodAssessment = __methodAssessmentTypeConverter.stringToList(_tmp_4);
            final List<ListInstallationGuide> _tmpListInstallationGuide;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
            // The installation guide column is decoded into a list by the same converter instance
            // that encoded it.
            _tmpListInstallationGuide = __listInstallationGuideConverter.toOptionValuesList(_tmp_5);
            _result = new ProjectModel(_tmpPId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in every LiveData read here, only the cursor is closed. The statement is released
          // later, in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getProject. It maps the first matching row with the same steps, or returns
  // null when no project has the id.
  @Override
  public ProjectModel getProjectData(final long projectId) {
    final String _sql = "Select * from Project where ProjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    // Guards this blocking read against running inside a suspending transaction.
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
      if (_cursor.moveToFirst()) {
        final String _tmpPId;
        _tmpPId = _cursor.getString(_cursorIndexOfProjectId);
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
        _tmpMethodAssessment = __methodAssessmentTypeConverter.stringToList(_tmp_4);
        final List<ListInstallationGuide> _tmpListInstallationGuide;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
        _tmpListInstallationGuide = __listInstallationGuideConverter.toOptionValuesList(_tmp_5);
        _result = new ProjectModel(_tmpPId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query in finally, so an exception thrown by a
      // converter still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query with no WHERE clause but maps just one row through moveToFirst. With three
  // projects stored, it returns whichever one the cursor lists first; it returns null when the
  // table is empty. Without ORDER BY, SQL does not fix which row comes first.
  @Override
  public ProjectModel getAllProjects() {
    final String _sql = "Select * from Project";
    // The query has no placeholders, so it is acquired with zero argument slots and nothing is
    // bound.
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
      final ProjectModel _result;
      // The same seventeen-field mapping as the other project reads. The two converted columns are
      // decoded by the shared converter instances.
      if (_cursor.moveToFirst()) {
        final String _tmpPId;
        _tmpPId = _cursor.getString(_cursorIndexOfProjectId);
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
        _tmpMethodAssessment = __methodAssessmentTypeConverter.stringToList(_tmp_4);
        final List<ListInstallationGuide> _tmpListInstallationGuide;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
        _tmpListInstallationGuide = __listInstallationGuideConverter.toOptionValuesList(_tmp_5);
        _result = new ProjectModel(_tmpPId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of one drawing by id, re-run whenever the Drawing table changes. Null is emitted when
  // no drawing matches.
  @Override
  public LiveData<DrawingModel> getDrawing(final long drawingId) {
    final String _sql = "Select * from Drawing where drawingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Drawing"}, false, new Callable<DrawingModel>() {
      @Override
      public DrawingModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Drawing column names are lower camel case, unlike the capitalised Project and Client
          // columns, so each lookup must use the exact spelling the Drawing table uses.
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
          final int _cursorIndexOfNewDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDataAvailable");
          final DrawingModel _result;
          if (_cursor.moveToFirst()) {
            // Nullable numeric columns are tested with isNull before being read. This keeps NULL
            // as null in the wrapper type, instead of becoming 0.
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
            // Restores the three-state flag: NULL gives null, 0 gives false and any other value
            // gives true. For example, a stored 2 reads back as true.
            _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsAssigned;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsAssigned)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssigned);
            }
            _tmpIsAssigned = _tmp_1 == null ? null : _tmp_1 != 0;
            // projectId, totalRecord, clientId and id are read back as Integer through getInt,
            // while drawingId and drawingStatus come back as Long.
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
            // The RiskDocument is rebuilt from its text column by the converter that the drawing
            // adapter uses to write it.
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
            final boolean _tmpNewDataAvailable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNewDataAvailable);
            // isNewDataAvailable is read as a plain int without a null check, because the adapter
            // always writes 0 or 1.
            _tmpNewDataAvailable = _tmp_3 != 0;
            // Fifteen arguments are passed by position, in the same order as the columns in the
            // drawing adapter's SQL.
            _result = new DrawingModel(_tmpDrawingId,_tmpIsDeleted,_tmpIsAssigned,_tmpProjectId,_tmpDrawingName,_tmpRiskDocument,_tmpDrawingStatus,_tmpDrawingResolution,_tmpSuffix,_tmpDocumentURL,_tmpTotalRecord,_tmpClientId,_tmpId,_tmpTimeStamp,_tmpNewDataAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed. The bound statement stays alive for the next re-run after a
          // Drawing change.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is finalized, as the other LiveData reads also
      // do.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one drawing by id. It returns the mapped first row or null, and frees its
  // cursor and pooled query before returning.
  @Override
  public DrawingModel getDrawingData(final long drawingId) {
    final String _sql = "Select * from Drawing where drawingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    // Guards this blocking read against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfNewDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDataAvailable");
      final DrawingModel _result;
      // Uses the same null-preserving mapping as getDrawing, so both paths produce equal models
      // for the same row.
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
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsAssigned;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAssigned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssigned);
        }
        _tmpIsAssigned = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final boolean _tmpNewDataAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNewDataAvailable);
        _tmpNewDataAvailable = _tmp_3 != 0;
        _result = new DrawingModel(_tmpDrawingId,_tmpIsDeleted,_tmpIsAssigned,_tmpProjectId,_tmpDrawingName,_tmpRiskDocument,_tmpDrawingStatus,_tmpDrawingResolution,_tmpSuffix,_tmpDocumentURL,_tmpTotalRecord,_tmpClientId,_tmpId,_tmpTimeStamp,_tmpNewDataAvailable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every drawing row as a list. An empty table gives an empty list, never null.
  @Override
  public List<DrawingModel> getAllDrawing() {
    final String _sql = "Select * from Drawing";
    // The query is acquired with zero argument slots because it has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfNewDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewDataAvailable");
      // The list is sized from the cursor's row count up front, so adding items never makes it
      // grow.
      final List<DrawingModel> _result = new ArrayList<DrawingModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. For
      // example, three rows produce three items in cursor order.
      while(_cursor.moveToNext()) {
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
        _tmpIsDeleted = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsAssigned;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsAssigned)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsAssigned);
        }
        _tmpIsAssigned = _tmp_1 == null ? null : _tmp_1 != 0;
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
        final boolean _tmpNewDataAvailable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNewDataAvailable);
        _tmpNewDataAvailable = _tmp_3 != 0;
        // Each row is mapped with the same rules as the single-drawing reads, so nullable flags
        // and ids keep their null.
        _item = new DrawingModel(_tmpDrawingId,_tmpIsDeleted,_tmpIsAssigned,_tmpProjectId,_tmpDrawingName,_tmpRiskDocument,_tmpDrawingStatus,_tmpDrawingResolution,_tmpSuffix,_tmpDocumentURL,_tmpTotalRecord,_tmpClientId,_tmpId,_tmpTimeStamp,_tmpNewDataAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query in finally, even if mapping a row fails
      // partway.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the project that a drawing points to, found through a subquery on the drawing's
  // projectId. If drawing 7 has projectId 3, project 3 is emitted. If drawing 7 is missing or its
  // projectId is NULL, the subquery is empty and null is emitted.
  @Override
  public LiveData<ProjectModel> getProjectByDrawing(final long drawingId) {
    final String _sql = "Select * from Project where ProjectId in (Select projectId from Drawing where drawingId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    // Watches both tables, because either the project row or the drawing's projectId can change
    // the answer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project","Drawing"}, false, new Callable<ProjectModel>() {
      @Override
      public ProjectModel call() throws Exception {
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
          // When the subquery yields several ids, only the first project row returned is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpPId;
            _tmpPId = _cursor.getString(_cursorIndexOfProjectId);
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
            _tmpMethodAssessment = __methodAssessmentTypeConverter.stringToList(_tmp_4);
            final List<ListInstallationGuide> _tmpListInstallationGuide;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
            _tmpListInstallationGuide = __listInstallationGuideConverter.toOptionValuesList(_tmp_5);
            _result = new ProjectModel(_tmpPId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getProjectByDrawing. It runs the same subquery once on the calling thread
  // and returns the project or null.
  @Override
  public ProjectModel getProjectDataByDrawing(final long drawingId) {
    final String _sql = "Select * from Project where ProjectId in (Select projectId from Drawing where drawingId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    // Guards this blocking read against running inside a suspending transaction.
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
      if (_cursor.moveToFirst()) {
        final String _tmpPId;
        _tmpPId = _cursor.getString(_cursorIndexOfProjectId);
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
        _tmpMethodAssessment = __methodAssessmentTypeConverter.stringToList(_tmp_4);
        final List<ListInstallationGuide> _tmpListInstallationGuide;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfListInstallationGuide);
        _tmpListInstallationGuide = __listInstallationGuideConverter.toOptionValuesList(_tmp_5);
        _result = new ProjectModel(_tmpPId,_tmpSiteName,_tmpClientId,_tmpProjectNumber,_tmpAdditionalProjectNumber,_tmpIsArchive,_tmpIsClosed,_tmpIsDeleted,_tmpIsActiveDrawing,_tmpDeletedDrawingids,_tmpLat,_tmpLong,_tmpRange,_tmpTotalRecord,_tmpTimeStamp,_tmpMethodAssessment,_tmpListInstallationGuide);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the client linked to a drawing through the drawing's clientId. Null is emitted
  // when the drawing is missing or has no clientId.
  @Override
  public LiveData<Client> getClientByDrawing(final long drawingId) {
    final String _sql = "Select * from Client where ClientId in (Select clientId from Drawing where drawingId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    // Watches Client and Drawing, so reassigning a drawing to another client also re-runs the
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Client","Drawing"}, false, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientName");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final Client _result;
          // The same four-field mapping as getClient. The first matching client is emitted, or
          // null if none matches.
          if (_cursor.moveToFirst()) {
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final String _tmpClientName;
            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _result = new Client(_tmpClientId,_tmpClientName,_tmpIsArchived,_tmpIsDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getClientByDrawing, run once on the calling thread.
  @Override
  public Client getClientDataByDrawing(final long drawingId) {
    final String _sql = "Select * from Client where ClientId in (Select clientId from Drawing where drawingId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    // Guards this blocking read against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientName");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchived");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final Client _result;
      if (_cursor.moveToFirst()) {
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final boolean _tmpIsArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _result = new Client(_tmpClientId,_tmpClientName,_tmpIsArchived,_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the client that owns a project, found through the project's ClientId. Both tables
  // are watched, so a change to either re-runs the query.
  @Override
  public LiveData<Client> getClientByProject(final long projectId) {
    final String _sql = "Select * from Client where ClientId in (Select ClientId from Project where ProjectId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    // Client and Project are the observed tables. A change to Drawing does not trigger this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Client","Project"}, false, new Callable<Client>() {
      @Override
      public Client call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientName");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final Client _result;
          if (_cursor.moveToFirst()) {
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            final String _tmpClientName;
            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            final boolean _tmpIsArchived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _result = new Client(_tmpClientId,_tmpClientName,_tmpIsArchived,_tmpIsDeleted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getClientByProject. It returns the owning client, or null when the project
  // or its client is absent.
  @Override
  public Client getClientDataByProjectId(final long projectId) {
    final String _sql = "Select * from Client where ClientId in (Select ClientId from Project where ProjectId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    // Guards this blocking read against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientId");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientName");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "IsArchived");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final Client _result;
      if (_cursor.moveToFirst()) {
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final boolean _tmpIsArchived;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        _result = new Client(_tmpClientId,_tmpClientName,_tmpIsArchived,_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the argument against the Pin table's LocalId column and returns that pin's DocumentId.
  // When no pin matches, it returns 0.
  @Override
  public long getDrawingIdByPinId(final long pinId) {
    // Only one column is selected, so no column lookup by name is needed.
    final String _sql = "Select DocumentId from Pin where LocalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pinId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Column index 0 is the DocumentId, because it is the only column in the select list.
        _result = _cursor.getLong(0);
      } else {
        // The no-match case falls back to 0, so a caller cannot tell a missing pin apart from a
        // stored DocumentId of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the pin with this LocalId, re-run whenever the Pin table changes. Like getPin, it
  // also returns pins that deletePin has marked as deleted.
  @Override
  public LiveData<PinModel> getPinFromLocal(final long localId) {
    final String _sql = "Select * from Pin where LocalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    // Only the Pin table is watched, so photo changes do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pin"}, false, new Callable<PinModel>() {
      @Override
      public PinModel call() throws Exception {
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
          final PinModel _result;
          // The same twenty-one-field PinModel mapping as getPin, including the nullable IsDeleted
          // flag.
          if (_cursor.moveToFirst()) {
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
            _tmpIsDeleted = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpDiameter;
            _tmpDiameter = _cursor.getString(_cursorIndexOfDiameter);
            final String _tmpFireRatingId;
            _tmpFireRatingId = _cursor.getString(_cursorIndexOfFireRatingId);
            final String _tmpFireRatingValue;
            _tmpFireRatingValue = _cursor.getString(_cursorIndexOfFireRatingValue);
            final String _tmpPinIdentifier;
            _tmpPinIdentifier = _cursor.getString(_cursorIndexOfPinIdentifier);
            _result = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is finalized, since each re-run reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData list of a pin's photos that are not flagged deleted, re-run on any PinPhotos change.
  // An empty list is emitted when the pin has no photos.
  @Override
  public LiveData<List<PhotosModel>> getPhotoLiveData(final String currPinId) {
    // Rows with IsDeleted not equal to 0 are filtered out in SQL, so flagged photos never reach
    // the list. Rows removed by deletePinPhotos are gone entirely.
    final String _sql = "Select * from PinPhotos where IsDeleted = 0 AND PinId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pin id binds SQL NULL. PinId=NULL never matches, so the LiveData emits an empty list.
    if (currPinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currPinId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PinPhotos"}, false, new Callable<List<PhotosModel>>() {
      @Override
      public List<PhotosModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfDrawingId = CursorUtil.getColumnIndexOrThrow(_cursor, "DrawingId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Base64");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSync");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
          final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfAuditId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuditId");
          final int _cursorIndexOfPhotoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoIdentifier");
          // The list is presized from the row count, and each row becomes one PhotosModel in
          // cursor order.
          final List<PhotosModel> _result = new ArrayList<PhotosModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotosModel _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDrawingId;
            _tmpDrawingId = _cursor.getLong(_cursorIndexOfDrawingId);
            final long _tmpProjectId;
            _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            final long _tmpOperativeId;
            _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpBase64;
            _tmpBase64 = _cursor.getString(_cursorIndexOfBase64);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp != 0;
            final String _tmpAddedOn;
            _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
            final String _tmpPinId;
            _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            // IsDeleted is still read for each row, but the WHERE clause means it is always 0
            // here, so the model's flag is false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final String _tmpAuditId;
            _tmpAuditId = _cursor.getString(_cursorIndexOfAuditId);
            final String _tmpPhotoIdentifier;
            _tmpPhotoIdentifier = _cursor.getString(_cursorIndexOfPhotoIdentifier);
            // Fourteen arguments are passed by position and must follow the PhotosModel
            // constructor order.
            _item = new PhotosModel(_tmpLocalId,_tmpId,_tmpDrawingId,_tmpProjectId,_tmpOperativeId,_tmpCompanyId,_tmpBase64,_tmpUrl,_tmpIsSync,_tmpAddedOn,_tmpPinId,_tmpIsDeleted,_tmpAuditId,_tmpPhotoIdentifier);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement is kept for the next PinPhotos change.
          _cursor.close();
        }
      }

      // Returns the pooled query once this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData list of non-deleted photos for one drawing, re-run on any PinPhotos change. The
  // nullable Long parameter is null-checked before binding.
  @Override
  public LiveData<List<PhotosModel>> getPhotoLiveDataFromDrawing(
      final Long drawingId) {
    final String _sql = "Select * from PinPhotos where IsDeleted = 0 AND DrawingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null drawing id binds SQL NULL, which matches no DrawingId, so an empty list is emitted.
    if (drawingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, drawingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PinPhotos"}, false, new Callable<List<PhotosModel>>() {
      @Override
      public List<PhotosModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfDrawingId = CursorUtil.getColumnIndexOrThrow(_cursor, "DrawingId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectId");
          final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Base64");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSync");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
          final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfAuditId = CursorUtil.getColumnIndexOrThrow(_cursor, "AuditId");
          final int _cursorIndexOfPhotoIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoIdentifier");
          // Photo rows are mapped the same way as in getPhotoLiveData. Only the filter column
          // differs: DrawingId instead of PinId.
          final List<PhotosModel> _result = new ArrayList<PhotosModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PhotosModel _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDrawingId;
            _tmpDrawingId = _cursor.getLong(_cursorIndexOfDrawingId);
            final long _tmpProjectId;
            _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            final long _tmpOperativeId;
            _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpBase64;
            _tmpBase64 = _cursor.getString(_cursorIndexOfBase64);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final boolean _tmpIsSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp != 0;
            final String _tmpAddedOn;
            _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
            final String _tmpPinId;
            _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final String _tmpAuditId;
            _tmpAuditId = _cursor.getString(_cursorIndexOfAuditId);
            final String _tmpPhotoIdentifier;
            _tmpPhotoIdentifier = _cursor.getString(_cursorIndexOfPhotoIdentifier);
            _item = new PhotosModel(_tmpLocalId,_tmpId,_tmpDrawingId,_tmpProjectId,_tmpOperativeId,_tmpCompanyId,_tmpBase64,_tmpUrl,_tmpIsSync,_tmpAddedOn,_tmpPinId,_tmpIsDeleted,_tmpAuditId,_tmpPhotoIdentifier);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays bound for later runs.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is finalized. This is the last place the
      // statement is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
