/*
 * Reads and writes pins and their attached location, note, selected-material and photo rows
 * through a Room database. Each insert method wraps one insertion adapter call in its own
 * transaction, and each adapter binds an entity's getters to the placeholders of an INSERT OR
 * REPLACE statement in column order. The two pin queries walk the Pin cursor twice. The first pass
 * collects each distinct non-null PinId into four maps of empty lists, four private helpers then
 * fill those lists with one IN query per table per batch of keys, and the second pass builds a
 * PinRelationModel per row from the Pin columns and the filled lists. The remaining methods read
 * all Location rows, read one pin's name, or delete a pin by id through a reused statement.
 */
package com.galtavio.database.pin;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holds one RoomDatabase plus one prepared writer per table. Every public method runs on the
 * calling thread and returns only after SQLite has finished, so callers that must not block need
 * to call these methods off their UI thread.
 */
public final class PinDao_Impl implements PinDao {
  /**
   * Shared by every adapter, the delete statement and every query below. The constructor ties all
   * of them to this one database, so the object must not outlive it.
   */
  private final RoomDatabase __db;

  /**
   * Writer for the Pin table; its bind method maps a PinModel's 21 getters onto the 21
   * placeholders of its statement.
   */
  private final EntityInsertionAdapter<PinModel> __insertionAdapterOfPinModel;

  /**
   * Writer for the Location table, used by insertLocation with a whole list at once.
   */
  private final EntityInsertionAdapter<LocationModel> __insertionAdapterOfLocationModel;

  /**
   * Writer for the Notes table, used by insertNotes.
   */
  private final EntityInsertionAdapter<NotesModel> __insertionAdapterOfNotesModel;

  /**
   * Writer for the SelectedMaterial table, used by insertSelectedMaterial.
   */
  private final EntityInsertionAdapter<SelectedMaterialDto> __insertionAdapterOfSelectedMaterialDto;

  /**
   * Writer for the PinPhotos table, used by insertPhotos.
   */
  private final EntityInsertionAdapter<PhotosModel> __insertionAdapterOfPhotosModel;

  /**
   * Reusable DELETE statement with one placeholder, borrowed through acquire and handed back
   * through release in deletePin.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePin;

  /**
   * Builds every writer up front. Each createQuery returns only SQL text; the statement is
   * compiled from it when an insert or delete first acquires it, so nothing touches the database
   * during construction.
   */
  public PinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinModel = new EntityInsertionAdapter<PinModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing row on a unique or
        // primary key replaces that row, so saving a pin again with the same key overwrites it
        // instead of failing. The 21 placeholders are filled by bind below in exactly this column
        // order; adding or moving a column means changing the list here and the bind indexes
        // together. Unlike the other four tables, LocalId here is bound plainly, so a LocalId of 0
        // is stored as 0.
        return "INSERT OR REPLACE INTO `Pin` (`PinId`,`LocalId`,`PinName`,`IsNew`,`OperativeId`,`DocumentId`,`IsPinComplete`,`IsOwner`,`CoordinateX`,`CoordinateY`,`IsSync`,`HoleUnitMeasure`,`HoleTitle`,`HoleTypeId`,`Height`,`Width`,`IsDeleted`,`Diameter`,`FireRatingId`,`FireRatingValue`,`PinIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinModel value) {
        // A SupportSQLiteStatement needs an explicit bindNull for a missing value, so each String
        // column in this bind goes through the same null check before bindString.
        if (value.getPinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPinId());
        }
        // LocalId, OperativeId, DocumentId, HoleUnitMeasure and HoleTypeId come from primitive
        // getters and are bound with no null branch, so these columns never receive NULL from this
        // adapter.
        stmt.bindLong(2, value.getLocalId());
        if (value.getPinName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPinName());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0; the pin queries read them back as true for
        // any nonzero value, so true survives the round trip as 1 and false as 0.
        _tmp = value.getIsNew() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getOperativeId());
        stmt.bindLong(6, value.getDocumentId());
        final int _tmp_1;
        _tmp_1 = value.getIsPinComplete() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsOwner() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getCoordinateX() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCoordinateX());
        }
        if (value.getCoordinateY() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCoordinateY());
        }
        final int _tmp_3;
        _tmp_3 = value.getIsSync() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        stmt.bindLong(12, value.getHoleUnitMeasure());
        if (value.getHoleTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHoleTitle());
        }
        stmt.bindLong(14, value.getHoleTypeId());
        if (value.getHeight() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHeight());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWidth());
        }
        // IsDeleted is a nullable Boolean and keeps three states: null is stored as NULL, true as
        // 1 and false as 0. getPin and getAllPins decode it the same way, so a pin saved with null
        // comes back with null rather than false.
        final Integer _tmp_4;
        if (value.getIsDeleted() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getIsDeleted() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        if (value.getDiameter() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDiameter());
        }
        if (value.getFireRatingId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFireRatingId());
        }
        if (value.getFireRatingValue() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFireRatingValue());
        }
        if (value.getPinIdentifier() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPinIdentifier());
        }
      }
    };
    // Location writer; the statement's third placeholder is wrapped in nullif, which bind fills
    // with LocalId.
    this.__insertionAdapterOfLocationModel = new EntityInsertionAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL and leaves any other value unchanged, so a
        // LocationModel with LocalId 0 is written with a NULL LocalId while LocalId 7 is written
        // as 7. Id is bound plainly at index 1, and the placeholder order must match the indexes
        // used in bind.
        return "INSERT OR REPLACE INTO `Location` (`Id`,`PinId`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        // Id and LocalId are primitives bound with bindLong, so only the string columns below have
        // null branches.
        stmt.bindLong(1, value.getId());
        if (value.getPinId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPinId());
        }
        // Index 3 lands on the nullif placeholder, so this is where a LocalId of 0 becomes NULL.
        stmt.bindLong(3, value.getLocalId());
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        if (value.getAddedOn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddedOn());
        }
        stmt.bindLong(6, value.getOperativeId());
        if (value.getOperativeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperativeName());
        }
      }
    };
    // Notes writer; LocalId is the second column here and is the one wrapped in nullif.
    this.__insertionAdapterOfNotesModel = new EntityInsertionAdapter<NotesModel>(__db) {
      @Override
      public String createQuery() {
        // A NotesModel with LocalId 0 is stored with NULL LocalId, any other value as is; PinId is
        // the last placeholder, index 7 in bind.
        return "INSERT OR REPLACE INTO `Notes` (`Id`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`,`PinId`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesModel value) {
        stmt.bindLong(1, value.getId());
        // Index 2 is the nullif placeholder, so a zero LocalId is turned into NULL by SQLite
        // rather than here.
        stmt.bindLong(2, value.getLocalId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getAddedOn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddedOn());
        }
        stmt.bindLong(5, value.getOperativeId());
        if (value.getOperativeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperativeName());
        }
        if (value.getPinId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPinId());
        }
      }
    };
    // SelectedMaterial writer; it keeps two nullable values, IsDeleted and UnitMeasure, which the
    // other adapters do not have in this form.
    this.__insertionAdapterOfSelectedMaterialDto = new EntityInsertionAdapter<SelectedMaterialDto>(__db) {
      @Override
      public String createQuery() {
        // LocalId is again passed through nullif, so 0 becomes NULL; the nine placeholders must
        // stay in step with the nine bind indexes below.
        return "INSERT OR REPLACE INTO `SelectedMaterial` (`Id`,`LocalId`,`IsDeleted`,`UnitMeasure`,`ProductCode`,`Value`,`PinId`,`OperativeId`,`MaterialId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedMaterialDto value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalId());
        // Same three-state encoding as the Pin adapter: null gives NULL, true gives 1, false gives
        // 0; the material relation helper decodes it back into a nullable Boolean.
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
        // UnitMeasure is a nullable number, so null is stored as NULL and any value with bindLong;
        // the material helper reads it back as a nullable Integer.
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
        // OperativeId and MaterialId are primitives and are always bound as numbers.
        stmt.bindLong(8, value.getOperativeId());
        stmt.bindLong(9, value.getMaterialId());
      }
    };
    // Photos writer for the PinPhotos table; here LocalId is the first column and the nullif
    // placeholder.
    this.__insertionAdapterOfPhotosModel = new EntityInsertionAdapter<PhotosModel>(__db) {
      @Override
      public String createQuery() {
        // Index 1 is wrapped in nullif, so a PhotosModel with LocalId 0 is stored with NULL
        // LocalId while Id at index 2 is bound as given. The Base64 column carries the photo data
        // as text in the same row.
        return "INSERT OR REPLACE INTO `PinPhotos` (`LocalId`,`Id`,`DrawingId`,`ProjectId`,`OperativeId`,`CompanyId`,`Base64`,`Url`,`IsSync`,`AddedOn`,`PinId`,`IsDeleted`,`AuditId`,`PhotoIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotosModel value) {
        // LocalId, Id, DrawingId, ProjectId, OperativeId and CompanyId are primitives bound
        // without null branches.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDrawingId());
        stmt.bindLong(4, value.getProjectId());
        stmt.bindLong(5, value.getOperativeId());
        stmt.bindLong(6, value.getCompanyId());
        if (value.getBase64() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBase64());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        final int _tmp;
        // IsSync is a primitive flag stored as 1 or 0.
        _tmp = value.getIsSync() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getAddedOn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddedOn());
        }
        if (value.getPinId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPinId());
        }
        final int _tmp_1;
        // IsDeleted is handled as a two-state flag here, 1 or 0, with no NULL branch, unlike the
        // nullable flags in the Pin and SelectedMaterial adapters.
        _tmp_1 = value.getIsDeleted() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getAuditId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuditId());
        }
        if (value.getPhotoIdentifier() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhotoIdentifier());
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled statement that acquire hands out and release takes
    // back, so repeated deletes reuse it instead of compiling the SQL each time.
    this.__preparedStmtOfDeletePin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deletePin; the statement touches only the Pin table.
        final String _query = "Delete from Pin where PinId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one pin inside its own transaction. setTransactionSuccessful is reached
   * only if insert returns normally, so when insert throws, endTransaction in finally rolls the
   * write back and the exception still reaches the caller.
   */
  @Override
  public void insertPins(final PinModel pin) {
    // Room throws here when the calling thread is inside a suspending transaction, where this
    // blocking call must not run; the check comes before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPinModel.insert(pin);
      // Marking success must come after the write and before endTransaction; without it
      // endTransaction would roll the insert back even when nothing failed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes to the adapter in one call inside one transaction, so either every row in
   * the list is written or, if any row's insert throws, none is. An empty list commits a
   * transaction that writes nothing.
   */
  @Override
  public void insertLocation(final List<LocationModel> location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationModel.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern as insertLocation, applied to a list of Notes rows; each row
   * replaces any existing row it clashes with on a key.
   */
  @Override
  public void insertNotes(final List<NotesModel> notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotesModel.insert(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern for SelectedMaterial rows; a row with a null IsDeleted or
   * UnitMeasure is stored with NULL in that column.
   */
  @Override
  public void insertSelectedMaterial(final List<SelectedMaterialDto> material) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedMaterialDto.insert(material);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing pattern for PinPhotos rows; a failure partway through a long list rolls
   * back the photos already inserted from that list.
   */
  @Override
  public void insertPhotos(final List<PhotosModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotosModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes Pin rows whose PinId equals the given number. The statement is borrowed and bound
   * before the transaction starts, then run inside it. A pinId with no matching row deletes
   * nothing and raises no error.
   */
  @Override
  public void deletePin(final long pinId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement; it has to be handed back through release,
    // which the finally block does on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePin.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pinId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, which this method ignores, so
      // callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction in finally, so the statement returns to its shared slot
      // even when the delete throws; without it later acquire calls would have to compile new
      // statements.
      __preparedStmtOfDeletePin.release(_stmt);
    }
  }

  /**
   * Returns a list even though it filters by one id: each Pin row whose PinId equals the bound
   * value becomes one PinRelationModel, so no match gives an empty list. The cursor is read twice,
   * with the four relation lookups run between the passes.
   */
  @Override
  public List<PinRelationModel> getPin(final long pinId) {
    final String _sql = "SELECT * FROM Pin where PinId =?";
    // Borrows a pooled query object sized for one argument; release in finally returns it to the
    // pool, so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pinId);
    __db.assertNotSuspendingTransaction();
    // The true flag lets DBUtil copy the cursor into memory when its window does not hold every
    // row, which matters because this method rewinds and walks the cursor a second time.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, so the SELECT * result must contain
      // all 21 Pin columns for this mapping to run at all.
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
      // Four maps keyed by PinId text, one per related table. The lists put in them during the
      // first pass are the same objects the helpers fill and the second pass attaches, so they are
      // shared rather than copied.
      final ArrayMap<String, ArrayList<LocationModel>> _collectionLocation = new ArrayMap<String, ArrayList<LocationModel>>();
      final ArrayMap<String, ArrayList<SelectedMaterialDto>> _collectionMaterialList = new ArrayMap<String, ArrayList<SelectedMaterialDto>>();
      final ArrayMap<String, ArrayList<NotesModel>> _collectionNotesList = new ArrayMap<String, ArrayList<NotesModel>>();
      final ArrayMap<String, ArrayList<PhotosModel>> _collectionPhotosList = new ArrayMap<String, ArrayList<PhotosModel>>();
      // First pass: only registers keys, no model is built yet.
      while (_cursor.moveToNext()) {
        // Rows with a NULL PinId get no map entry. A PinId seen again finds its list already
        // present and adds nothing, so rows with PinIds "a", "b", "a" leave two keys, "a" and "b",
        // in each map.
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<LocationModel> _tmpLocationCollection = _collectionLocation.get(_tmpKey);
          if (_tmpLocationCollection == null) {
            _tmpLocationCollection = new ArrayList<LocationModel>();
            _collectionLocation.put(_tmpKey, _tmpLocationCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<SelectedMaterialDto> _tmpMaterialListCollection = _collectionMaterialList.get(_tmpKey_1);
          if (_tmpMaterialListCollection == null) {
            _tmpMaterialListCollection = new ArrayList<SelectedMaterialDto>();
            _collectionMaterialList.put(_tmpKey_1, _tmpMaterialListCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<NotesModel> _tmpNotesListCollection = _collectionNotesList.get(_tmpKey_2);
          if (_tmpNotesListCollection == null) {
            _tmpNotesListCollection = new ArrayList<NotesModel>();
            _collectionNotesList.put(_tmpKey_2, _tmpNotesListCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<PhotosModel> _tmpPhotosListCollection = _collectionPhotosList.get(_tmpKey_3);
          if (_tmpPhotosListCollection == null) {
            _tmpPhotosListCollection = new ArrayList<PhotosModel>();
            _collectionPhotosList.put(_tmpKey_3, _tmpPhotosListCollection);
          }
        }
      }
      // Rewinds to before the first row so the second loop's first moveToNext lands on row 0
      // again.
      _cursor.moveToPosition(-1);
      // Each helper fills the lists already held in its map in place and returns nothing. Their
      // order does not matter, since each reads a different table and writes a different map.
      __fetchRelationshipLocationAscomGaltavioDatabasePinLocationModel(_collectionLocation);
      __fetchRelationshipSelectedMaterialAscomGaltavioDatabasePinSelectedMaterialDto(_collectionMaterialList);
      __fetchRelationshipNotesAscomGaltavioDatabasePinNotesModel(_collectionNotesList);
      __fetchRelationshipPinPhotosAscomGaltavioDatabasePinPhotosModel(_collectionPhotosList);
      // Pre-sized to the row count, since the second pass adds exactly one item per cursor row.
      final List<PinRelationModel> _result = new ArrayList<PinRelationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PinRelationModel _item;
        final PinModel _tmpPin;
        // The embedded PinModel is set to null only when every one of the 21 columns is NULL; if
        // even one column has a value, a PinModel is built and the NULL columns become null or a
        // primitive value.
        if (!(_cursor.isNull(_cursorIndexOfPinId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfPinName) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfOperativeId) && _cursor.isNull(_cursorIndexOfDocumentId) && _cursor.isNull(_cursorIndexOfIsPinComplete) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfCoordinateX) && _cursor.isNull(_cursorIndexOfCoordinateY) && _cursor.isNull(_cursorIndexOfIsSync) && _cursor.isNull(_cursorIndexOfHoleUnitMeasure) && _cursor.isNull(_cursorIndexOfHoleTitle) && _cursor.isNull(_cursorIndexOfHoleTypeId) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfDiameter) && _cursor.isNull(_cursorIndexOfFireRatingId) && _cursor.isNull(_cursorIndexOfFireRatingValue) && _cursor.isNull(_cursorIndexOfPinIdentifier))) {
          final String _tmpPinId;
          if (_cursor.isNull(_cursorIndexOfPinId)) {
            _tmpPinId = null;
          } else {
            _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
          }
          final long _tmpLocalId;
          // LocalId, OperativeId, DocumentId and the other primitive columns are read with no null
          // check, unlike the string columns, because PinModel takes primitives for them.
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          final String _tmpPinName;
          if (_cursor.isNull(_cursorIndexOfPinName)) {
            _tmpPinName = null;
          } else {
            _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
          }
          final boolean _tmpIsNew;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsNew);
          // Any nonzero integer reads as true, so 1 gives true and 0 gives false, matching how the
          // Pin adapter stores booleans.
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
          if (_cursor.isNull(_cursorIndexOfCoordinateX)) {
            _tmpCoordinateX = null;
          } else {
            _tmpCoordinateX = _cursor.getString(_cursorIndexOfCoordinateX);
          }
          final String _tmpCoordinateY;
          if (_cursor.isNull(_cursorIndexOfCoordinateY)) {
            _tmpCoordinateY = null;
          } else {
            _tmpCoordinateY = _cursor.getString(_cursorIndexOfCoordinateY);
          }
          final boolean _tmpIsSync;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
          _tmpIsSync = _tmp_3 != 0;
          final int _tmpHoleUnitMeasure;
          _tmpHoleUnitMeasure = _cursor.getInt(_cursorIndexOfHoleUnitMeasure);
          final String _tmpHoleTitle;
          if (_cursor.isNull(_cursorIndexOfHoleTitle)) {
            _tmpHoleTitle = null;
          } else {
            _tmpHoleTitle = _cursor.getString(_cursorIndexOfHoleTitle);
          }
          final int _tmpHoleTypeId;
          _tmpHoleTypeId = _cursor.getInt(_cursorIndexOfHoleTypeId);
          final String _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
          }
          final String _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
          }
          // Decoded in two steps so the three states survive: NULL gives null, 0 gives false, and
          // any other number gives true.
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
          if (_cursor.isNull(_cursorIndexOfDiameter)) {
            _tmpDiameter = null;
          } else {
            _tmpDiameter = _cursor.getString(_cursorIndexOfDiameter);
          }
          final String _tmpFireRatingId;
          if (_cursor.isNull(_cursorIndexOfFireRatingId)) {
            _tmpFireRatingId = null;
          } else {
            _tmpFireRatingId = _cursor.getString(_cursorIndexOfFireRatingId);
          }
          final String _tmpFireRatingValue;
          if (_cursor.isNull(_cursorIndexOfFireRatingValue)) {
            _tmpFireRatingValue = null;
          } else {
            _tmpFireRatingValue = _cursor.getString(_cursorIndexOfFireRatingValue);
          }
          final String _tmpPinIdentifier;
          if (_cursor.isNull(_cursorIndexOfPinIdentifier)) {
            _tmpPinIdentifier = null;
          } else {
            _tmpPinIdentifier = _cursor.getString(_cursorIndexOfPinIdentifier);
          }
          // Arguments are passed by position, so their order must match PinModel's constructor;
          // swapping two same-typed columns here would compile and silently mix the values.
          _tmpPin = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
        }  else  {
          // Reached only for a row whose every column is NULL; the row still yields an item, with
          // a null pin and empty lists.
          _tmpPin = null;
        }
        final ArrayList<LocationModel> _tmpLocationCollection_1;
        // The second lookup uses the same PinId text as the first pass, so it finds the list the
        // helper filled. Rows that share a PinId get the very same list object, so a change to one
        // item's list is seen by the other.
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfPinId);
          _tmpLocationCollection_1 = _collectionLocation.get(_tmpKey_4);
        } else {
          _tmpLocationCollection_1 = null;
        }
        // A NULL PinId finds no list, so a fresh empty list is used instead; the setters below
        // therefore never receive null lists.
        final ArrayList<LocationModel> _tmpLocationCollection_2 = _tmpLocationCollection_1 != null ? _tmpLocationCollection_1 : new ArrayList<LocationModel>();
        final ArrayList<SelectedMaterialDto> _tmpMaterialListCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPinId);
          _tmpMaterialListCollection_1 = _collectionMaterialList.get(_tmpKey_5);
        } else {
          _tmpMaterialListCollection_1 = null;
        }
        final ArrayList<SelectedMaterialDto> _tmpMaterialListCollection_2 = _tmpMaterialListCollection_1 != null ? _tmpMaterialListCollection_1 : new ArrayList<SelectedMaterialDto>();
        final ArrayList<NotesModel> _tmpNotesListCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfPinId);
          _tmpNotesListCollection_1 = _collectionNotesList.get(_tmpKey_6);
        } else {
          _tmpNotesListCollection_1 = null;
        }
        final ArrayList<NotesModel> _tmpNotesListCollection_2 = _tmpNotesListCollection_1 != null ? _tmpNotesListCollection_1 : new ArrayList<NotesModel>();
        final ArrayList<PhotosModel> _tmpPhotosListCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfPinId);
          _tmpPhotosListCollection_1 = _collectionPhotosList.get(_tmpKey_7);
        } else {
          _tmpPhotosListCollection_1 = null;
        }
        final ArrayList<PhotosModel> _tmpPhotosListCollection_2 = _tmpPhotosListCollection_1 != null ? _tmpPhotosListCollection_1 : new ArrayList<PhotosModel>();
        // Built with the no-argument constructor and filled by setters; the pin may be null while
        // all four lists are non-null.
        _item = new PinRelationModel();
        _item.setPinModel(_tmpPin);
        _item.setLocationModels(_tmpLocationCollection_2);
        _item.setMaterialList(_tmpMaterialListCollection_2);
        _item.setNotesList(_tmpNotesListCollection_2);
        _item.setPhotosList(_tmpPhotosListCollection_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception; the cursor is closed before the pooled query is
      // released so the query object is not reused while its cursor is open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same two-pass mapping as getPin, but over every Pin row with no argument to bind. There is no
   * ORDER BY, so the result follows whatever order SQLite returns, and an empty table gives an
   * empty list.
   */
  @Override
  public List<PinRelationModel> getAllPins() {
    final String _sql = "SELECT * FROM Pin";
    // Zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same in-memory copy rule as getPin, needed because the cursor is walked twice.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
      final ArrayMap<String, ArrayList<LocationModel>> _collectionLocation = new ArrayMap<String, ArrayList<LocationModel>>();
      final ArrayMap<String, ArrayList<SelectedMaterialDto>> _collectionMaterialList = new ArrayMap<String, ArrayList<SelectedMaterialDto>>();
      final ArrayMap<String, ArrayList<NotesModel>> _collectionNotesList = new ArrayMap<String, ArrayList<NotesModel>>();
      final ArrayMap<String, ArrayList<PhotosModel>> _collectionPhotosList = new ArrayMap<String, ArrayList<PhotosModel>>();
      // First pass as in getPin: one empty list per distinct non-null PinId in each of the four
      // maps.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<LocationModel> _tmpLocationCollection = _collectionLocation.get(_tmpKey);
          if (_tmpLocationCollection == null) {
            _tmpLocationCollection = new ArrayList<LocationModel>();
            _collectionLocation.put(_tmpKey, _tmpLocationCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<SelectedMaterialDto> _tmpMaterialListCollection = _collectionMaterialList.get(_tmpKey_1);
          if (_tmpMaterialListCollection == null) {
            _tmpMaterialListCollection = new ArrayList<SelectedMaterialDto>();
            _collectionMaterialList.put(_tmpKey_1, _tmpMaterialListCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<NotesModel> _tmpNotesListCollection = _collectionNotesList.get(_tmpKey_2);
          if (_tmpNotesListCollection == null) {
            _tmpNotesListCollection = new ArrayList<NotesModel>();
            _collectionNotesList.put(_tmpKey_2, _tmpNotesListCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPinId);
          ArrayList<PhotosModel> _tmpPhotosListCollection = _collectionPhotosList.get(_tmpKey_3);
          if (_tmpPhotosListCollection == null) {
            _tmpPhotosListCollection = new ArrayList<PhotosModel>();
            _collectionPhotosList.put(_tmpKey_3, _tmpPhotosListCollection);
          }
        }
      }
      // Rewind, then fill every map; with many pins the helpers split the keys into batches
      // themselves.
      _cursor.moveToPosition(-1);
      __fetchRelationshipLocationAscomGaltavioDatabasePinLocationModel(_collectionLocation);
      __fetchRelationshipSelectedMaterialAscomGaltavioDatabasePinSelectedMaterialDto(_collectionMaterialList);
      __fetchRelationshipNotesAscomGaltavioDatabasePinNotesModel(_collectionNotesList);
      __fetchRelationshipPinPhotosAscomGaltavioDatabasePinPhotosModel(_collectionPhotosList);
      // One item per Pin row, including rows whose PinId is NULL.
      final List<PinRelationModel> _result = new ArrayList<PinRelationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PinRelationModel _item;
        final PinModel _tmpPin;
        // PinModel is null only when all 21 columns are NULL, as in getPin.
        if (!(_cursor.isNull(_cursorIndexOfPinId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfPinName) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfOperativeId) && _cursor.isNull(_cursorIndexOfDocumentId) && _cursor.isNull(_cursorIndexOfIsPinComplete) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfCoordinateX) && _cursor.isNull(_cursorIndexOfCoordinateY) && _cursor.isNull(_cursorIndexOfIsSync) && _cursor.isNull(_cursorIndexOfHoleUnitMeasure) && _cursor.isNull(_cursorIndexOfHoleTitle) && _cursor.isNull(_cursorIndexOfHoleTypeId) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfDiameter) && _cursor.isNull(_cursorIndexOfFireRatingId) && _cursor.isNull(_cursorIndexOfFireRatingValue) && _cursor.isNull(_cursorIndexOfPinIdentifier))) {
          final String _tmpPinId;
          if (_cursor.isNull(_cursorIndexOfPinId)) {
            _tmpPinId = null;
          } else {
            _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
          }
          final long _tmpLocalId;
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          final String _tmpPinName;
          if (_cursor.isNull(_cursorIndexOfPinName)) {
            _tmpPinName = null;
          } else {
            _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
          }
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
          if (_cursor.isNull(_cursorIndexOfCoordinateX)) {
            _tmpCoordinateX = null;
          } else {
            _tmpCoordinateX = _cursor.getString(_cursorIndexOfCoordinateX);
          }
          final String _tmpCoordinateY;
          if (_cursor.isNull(_cursorIndexOfCoordinateY)) {
            _tmpCoordinateY = null;
          } else {
            _tmpCoordinateY = _cursor.getString(_cursorIndexOfCoordinateY);
          }
          final boolean _tmpIsSync;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
          _tmpIsSync = _tmp_3 != 0;
          final int _tmpHoleUnitMeasure;
          _tmpHoleUnitMeasure = _cursor.getInt(_cursorIndexOfHoleUnitMeasure);
          final String _tmpHoleTitle;
          if (_cursor.isNull(_cursorIndexOfHoleTitle)) {
            _tmpHoleTitle = null;
          } else {
            _tmpHoleTitle = _cursor.getString(_cursorIndexOfHoleTitle);
          }
          final int _tmpHoleTypeId;
          _tmpHoleTypeId = _cursor.getInt(_cursorIndexOfHoleTypeId);
          final String _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
          }
          final String _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
          }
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
          if (_cursor.isNull(_cursorIndexOfDiameter)) {
            _tmpDiameter = null;
          } else {
            _tmpDiameter = _cursor.getString(_cursorIndexOfDiameter);
          }
          final String _tmpFireRatingId;
          if (_cursor.isNull(_cursorIndexOfFireRatingId)) {
            _tmpFireRatingId = null;
          } else {
            _tmpFireRatingId = _cursor.getString(_cursorIndexOfFireRatingId);
          }
          final String _tmpFireRatingValue;
          if (_cursor.isNull(_cursorIndexOfFireRatingValue)) {
            _tmpFireRatingValue = null;
          } else {
            _tmpFireRatingValue = _cursor.getString(_cursorIndexOfFireRatingValue);
          }
          final String _tmpPinIdentifier;
          if (_cursor.isNull(_cursorIndexOfPinIdentifier)) {
            _tmpPinIdentifier = null;
          } else {
            _tmpPinIdentifier = _cursor.getString(_cursorIndexOfPinIdentifier);
          }
          _tmpPin = new PinModel(_tmpPinId,_tmpLocalId,_tmpPinName,_tmpIsNew,_tmpOperativeId,_tmpDocumentId,_tmpIsPinComplete,_tmpIsOwner,_tmpCoordinateX,_tmpCoordinateY,_tmpIsSync,_tmpHoleUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId,_tmpHeight,_tmpWidth,_tmpIsDeleted,_tmpDiameter,_tmpFireRatingId,_tmpFireRatingValue,_tmpPinIdentifier);
        }  else  {
          _tmpPin = null;
        }
        final ArrayList<LocationModel> _tmpLocationCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_4 = _cursor.getString(_cursorIndexOfPinId);
          _tmpLocationCollection_1 = _collectionLocation.get(_tmpKey_4);
        } else {
          _tmpLocationCollection_1 = null;
        }
        // Rows without a PinId, or whose PinId had no related rows, still get empty lists here.
        final ArrayList<LocationModel> _tmpLocationCollection_2 = _tmpLocationCollection_1 != null ? _tmpLocationCollection_1 : new ArrayList<LocationModel>();
        final ArrayList<SelectedMaterialDto> _tmpMaterialListCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_5 = _cursor.getString(_cursorIndexOfPinId);
          _tmpMaterialListCollection_1 = _collectionMaterialList.get(_tmpKey_5);
        } else {
          _tmpMaterialListCollection_1 = null;
        }
        final ArrayList<SelectedMaterialDto> _tmpMaterialListCollection_2 = _tmpMaterialListCollection_1 != null ? _tmpMaterialListCollection_1 : new ArrayList<SelectedMaterialDto>();
        final ArrayList<NotesModel> _tmpNotesListCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_6 = _cursor.getString(_cursorIndexOfPinId);
          _tmpNotesListCollection_1 = _collectionNotesList.get(_tmpKey_6);
        } else {
          _tmpNotesListCollection_1 = null;
        }
        final ArrayList<NotesModel> _tmpNotesListCollection_2 = _tmpNotesListCollection_1 != null ? _tmpNotesListCollection_1 : new ArrayList<NotesModel>();
        final ArrayList<PhotosModel> _tmpPhotosListCollection_1;
        if (!_cursor.isNull(_cursorIndexOfPinId)) {
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfPinId);
          _tmpPhotosListCollection_1 = _collectionPhotosList.get(_tmpKey_7);
        } else {
          _tmpPhotosListCollection_1 = null;
        }
        final ArrayList<PhotosModel> _tmpPhotosListCollection_2 = _tmpPhotosListCollection_1 != null ? _tmpPhotosListCollection_1 : new ArrayList<PhotosModel>();
        _item = new PinRelationModel();
        _item.setPinModel(_tmpPin);
        _item.setLocationModels(_tmpLocationCollection_2);
        _item.setMaterialList(_tmpMaterialListCollection_2);
        _item.setNotesList(_tmpNotesListCollection_2);
        _item.setPhotosList(_tmpPhotosListCollection_2);
        _result.add(_item);
      }
      // The finally block below closes the cursor and releases the query before the list reaches
      // the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every Location row into a flat list with no grouping by pin. It walks the cursor once,
   * so no in-memory copy is requested, and an empty table gives an empty list.
   */
  @Override
  public List<LocationModel> getAllLocatioon() {
    final String _sql = "SELECT * FROM Location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil for no cursor copy, which is enough for a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeName");
      // Pre-sized to the row count; each row becomes exactly one LocationModel.
      final List<LocationModel> _result = new ArrayList<LocationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationModel _item;
        final long _tmpId;
        // Id, LocalId and OperativeId are primitive columns read without a null check; a row
        // stored with LocalId 0 went through nullif on insert and so holds NULL here.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPinId;
        if (_cursor.isNull(_cursorIndexOfPinId)) {
          _tmpPinId = null;
        } else {
          _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        }
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpAddedOn;
        if (_cursor.isNull(_cursorIndexOfAddedOn)) {
          _tmpAddedOn = null;
        } else {
          _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
        }
        final long _tmpOperativeId;
        _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
        final String _tmpOperativeName;
        if (_cursor.isNull(_cursorIndexOfOperativeName)) {
          _tmpOperativeName = null;
        } else {
          _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
        }
        // Arguments in the order of LocationModel's constructor.
        _item = new LocationModel(_tmpId,_tmpPinId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the PinName of the first row whose PinId matches the given text, returning null when no
   * row matches or when that row's PinName is NULL; callers cannot tell these two cases apart.
   */
  @Override
  public String getPinName(final String pinId) {
    final String _sql = "Select PinName from Pin where PinId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pinId binds NULL, and PinId = NULL is never true in SQL, so a null argument always
    // ends with a null result.
    if (pinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pinId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is used; if several rows share the PinId, whichever SQLite returns
      // first wins. Column 0 is PinName, the only selected column.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
   * Fills each list in _map with the Location rows whose PinId equals that list's key. Empty maps
   * return at once; maps larger than the bind limit are split into batches handled by recursive
   * calls; otherwise one IN query is run and each row is routed to its key's list.
   */
  private void __fetchRelationshipLocationAscomGaltavioDatabasePinLocationModel(
      final ArrayMap<String, ArrayList<LocationModel>> _map) {
    // The key set is a live view of the map, iterated below in the same order as the bound
    // placeholders.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound arguments per statement, so with more keys than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT the map is cut into batches of that size. For a limit of
    // 999 and 2100 keys this makes recursive calls with 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<LocationModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<LocationModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the map by index; the batch map holds the same list objects, so
        // rows added during the recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent and replaced by a new empty map; the index resets to count the next
        // batch from zero.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLocationAscomGaltavioDatabasePinLocationModel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<LocationModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled batch; when the key count is an exact multiple of the limit
      // this count is zero and nothing more is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipLocationAscomGaltavioDatabasePinLocationModel(_tmpInnerMap);
      }
      // The batches have already done all the work, so the single-query path below must not also
      // run.
      return;
    }
    // Builds the IN query text with one placeholder per key.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `Id`,`PinId`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName` FROM `Location` WHERE `PinId` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one ? per key separated by commas, so three keys give "IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count; no other placeholders exist in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key set order; the order has no effect on the result because rows are
    // matched back to lists by their PinId value, not by position. A null key binds NULL, which IN
    // never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs without its own transaction and without a cursor copy, since the cursor is walked once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing. Without a PinId column
      // no row can be routed, so the method returns and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "PinId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any of these may be -1; a missing column then gives 0 for numbers and null for text,
      // rather than failing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndex(_cursor, "PinId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndex(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndex(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndex(_cursor, "OperativeName");
      while(_cursor.moveToNext()) {
        // Rows with a NULL PinId are skipped. Because the query filters on the map keys, a
        // matching row finds its list; a pin with no Location rows keeps the empty list it was
        // given.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<LocationModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final LocationModel _item_1;
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpPinId;
            if (_cursorIndexOfPinId == -1) {
              _tmpPinId = null;
            } else {
              _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            }
            final long _tmpLocalId;
            if (_cursorIndexOfLocalId == -1) {
              _tmpLocalId = 0;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final String _tmpText;
            if (_cursorIndexOfText == -1) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAddedOn;
            if (_cursorIndexOfAddedOn == -1) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
            }
            final long _tmpOperativeId;
            if (_cursorIndexOfOperativeId == -1) {
              _tmpOperativeId = 0;
            } else {
              _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
            }
            final String _tmpOperativeName;
            if (_cursorIndexOfOperativeName == -1) {
              _tmpOperativeName = null;
            } else {
              _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
            }
            // Appended in cursor order, so each pin's locations appear in the order SQLite
            // returned them.
            _item_1 = new LocationModel(_tmpId,_tmpPinId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and routing as the Location helper, for SelectedMaterial rows keyed by PinId; it
   * adds nullable decoding for IsDeleted and UnitMeasure.
   */
  private void __fetchRelationshipSelectedMaterialAscomGaltavioDatabasePinSelectedMaterialDto(
      final ArrayMap<String, ArrayList<SelectedMaterialDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches of at most the bind limit, each filling the shared lists through a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<SelectedMaterialDto>> _tmpInnerMap = new ArrayMap<String, ArrayList<SelectedMaterialDto>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSelectedMaterialAscomGaltavioDatabasePinSelectedMaterialDto(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<SelectedMaterialDto>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSelectedMaterialAscomGaltavioDatabasePinSelectedMaterialDto(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns follow SelectedMaterial's column order; the key column PinId is located
    // by name below, so its position here does not matter.
    _stringBuilder.append("SELECT `Id`,`LocalId`,`IsDeleted`,`UnitMeasure`,`ProductCode`,`Value`,`PinId`,`OperativeId`,`MaterialId` FROM `SelectedMaterial` WHERE `PinId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing PinId column ends the method with the lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "PinId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "LocalId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "IsDeleted");
      final int _cursorIndexOfUnitMeasure = CursorUtil.getColumnIndex(_cursor, "UnitMeasure");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndex(_cursor, "ProductCode");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "Value");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndex(_cursor, "PinId");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndex(_cursor, "OperativeId");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndex(_cursor, "MaterialId");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose PinId is not a key of this map or batch are skipped; each matching row
          // becomes one SelectedMaterialDto.
          final ArrayList<SelectedMaterialDto> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SelectedMaterialDto _item_1;
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpLocalId;
            if (_cursorIndexOfLocalId == -1) {
              _tmpLocalId = 0;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            // Three states plus a missing column: an absent column or NULL gives null, 0 gives
            // false, any other number gives true, matching how the adapter stored it.
            final Boolean _tmpIsDeleted;
            if (_cursorIndexOfIsDeleted == -1) {
              _tmpIsDeleted = null;
            } else {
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
            }
            // UnitMeasure stays a nullable Integer, so NULL is kept as null rather than turned
            // into 0.
            final Integer _tmpUnitMeasure;
            if (_cursorIndexOfUnitMeasure == -1) {
              _tmpUnitMeasure = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfUnitMeasure)) {
                _tmpUnitMeasure = null;
              } else {
                _tmpUnitMeasure = _cursor.getInt(_cursorIndexOfUnitMeasure);
              }
            }
            final String _tmpProductCode;
            if (_cursorIndexOfProductCode == -1) {
              _tmpProductCode = null;
            } else {
              _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
            }
            final String _tmpValue;
            if (_cursorIndexOfValue == -1) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpPinId;
            if (_cursorIndexOfPinId == -1) {
              _tmpPinId = null;
            } else {
              _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            }
            final long _tmpOperativeId;
            if (_cursorIndexOfOperativeId == -1) {
              _tmpOperativeId = 0;
            } else {
              _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
            }
            final long _tmpMaterialId;
            if (_cursorIndexOfMaterialId == -1) {
              _tmpMaterialId = 0;
            } else {
              _tmpMaterialId = _cursor.getLong(_cursorIndexOfMaterialId);
            }
            // Arguments follow SelectedMaterialDto's constructor order, which matches the insert
            // adapter's column order.
            _item_1 = new SelectedMaterialDto(_tmpId,_tmpLocalId,_tmpIsDeleted,_tmpUnitMeasure,_tmpProductCode,_tmpValue,_tmpPinId,_tmpOperativeId,_tmpMaterialId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and routing as the Location helper, for Notes rows keyed by PinId.
   */
  private void __fetchRelationshipNotesAscomGaltavioDatabasePinNotesModel(
      final ArrayMap<String, ArrayList<NotesModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys beyond the bind limit are split into batches handled recursively, each writing into the
    // same lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<NotesModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<NotesModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipNotesAscomGaltavioDatabasePinNotesModel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<NotesModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipNotesAscomGaltavioDatabasePinNotesModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // PinId is the last selected column here; the lookup below finds it by name, so this order is
    // free to differ from the Location query.
    _stringBuilder.append("SELECT `Id`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`,`PinId` FROM `Notes` WHERE `PinId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a PinId column the notes cannot be matched to pins, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "PinId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndex(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndex(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndex(_cursor, "OperativeName");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndex(_cursor, "PinId");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only rows whose PinId is a key in this map are added; duplicates of the same note row
          // cannot occur, since each cursor row is visited once.
          final ArrayList<NotesModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final NotesModel _item_1;
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpLocalId;
            if (_cursorIndexOfLocalId == -1) {
              _tmpLocalId = 0;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final String _tmpText;
            if (_cursorIndexOfText == -1) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpAddedOn;
            if (_cursorIndexOfAddedOn == -1) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
            }
            final long _tmpOperativeId;
            if (_cursorIndexOfOperativeId == -1) {
              _tmpOperativeId = 0;
            } else {
              _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
            }
            final String _tmpOperativeName;
            if (_cursorIndexOfOperativeName == -1) {
              _tmpOperativeName = null;
            } else {
              _tmpOperativeName = _cursor.getString(_cursorIndexOfOperativeName);
            }
            final String _tmpPinId;
            if (_cursorIndexOfPinId == -1) {
              _tmpPinId = null;
            } else {
              _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            }
            // Arguments in NotesModel's constructor order, with PinId last.
            _item_1 = new NotesModel(_tmpId,_tmpLocalId,_tmpText,_tmpAddedOn,_tmpOperativeId,_tmpOperativeName,_tmpPinId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and routing as the Location helper, for PinPhotos rows keyed by PinId.
   */
  private void __fetchRelationshipPinPhotosAscomGaltavioDatabasePinPhotosModel(
      final ArrayMap<String, ArrayList<PhotosModel>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits large key sets into batches of at most the bind limit, as in the other helpers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PhotosModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<PhotosModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipPinPhotosAscomGaltavioDatabasePinPhotosModel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PhotosModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPinPhotosAscomGaltavioDatabasePinPhotosModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selecting Base64 loads each matching photo's full text data into memory along with the pin,
    // so the size of this result grows with the photos, not just with the number of pins.
    _stringBuilder.append("SELECT `LocalId`,`Id`,`DrawingId`,`ProjectId`,`OperativeId`,`CompanyId`,`Base64`,`Url`,`IsSync`,`AddedOn`,`PinId`,`IsDeleted`,`AuditId`,`PhotoIdentifier` FROM `PinPhotos` WHERE `PinId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing PinId column ends the method with every photo list left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "PinId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(_cursor, "LocalId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "Id");
      final int _cursorIndexOfDrawingId = CursorUtil.getColumnIndex(_cursor, "DrawingId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "ProjectId");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndex(_cursor, "OperativeId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "CompanyId");
      final int _cursorIndexOfBase64 = CursorUtil.getColumnIndex(_cursor, "Base64");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "Url");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndex(_cursor, "IsSync");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndex(_cursor, "AddedOn");
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndex(_cursor, "PinId");
      // This index reads the IsDeleted column despite its shorter name.
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "IsDeleted");
      final int _cursorIndexOfAuditId = CursorUtil.getColumnIndex(_cursor, "AuditId");
      final int _cursorIndexOfPhotoIdentifier = CursorUtil.getColumnIndex(_cursor, "PhotoIdentifier");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<PhotosModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PhotosModel _item_1;
            final long _tmpLocalId;
            if (_cursorIndexOfLocalId == -1) {
              _tmpLocalId = 0;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpDrawingId;
            if (_cursorIndexOfDrawingId == -1) {
              _tmpDrawingId = 0;
            } else {
              _tmpDrawingId = _cursor.getLong(_cursorIndexOfDrawingId);
            }
            final long _tmpProjectId;
            if (_cursorIndexOfProjectId == -1) {
              _tmpProjectId = 0;
            } else {
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            }
            final long _tmpOperativeId;
            if (_cursorIndexOfOperativeId == -1) {
              _tmpOperativeId = 0;
            } else {
              _tmpOperativeId = _cursor.getLong(_cursorIndexOfOperativeId);
            }
            final long _tmpCompanyId;
            if (_cursorIndexOfCompanyId == -1) {
              _tmpCompanyId = 0;
            } else {
              _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            }
            final String _tmpBase64;
            if (_cursorIndexOfBase64 == -1) {
              _tmpBase64 = null;
            } else {
              _tmpBase64 = _cursor.getString(_cursorIndexOfBase64);
            }
            final String _tmpUrl;
            if (_cursorIndexOfUrl == -1) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // IsSync is a primitive flag: an absent column gives false, and otherwise any nonzero
            // value gives true.
            final boolean _tmpIsSync;
            if (_cursorIndexOfIsSync == -1) {
              _tmpIsSync = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSync);
              _tmpIsSync = _tmp != 0;
            }
            final String _tmpAddedOn;
            if (_cursorIndexOfAddedOn == -1) {
              _tmpAddedOn = null;
            } else {
              _tmpAddedOn = _cursor.getString(_cursorIndexOfAddedOn);
            }
            final String _tmpPinId;
            if (_cursorIndexOfPinId == -1) {
              _tmpPinId = null;
            } else {
              _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
            }
            // IsDeleted is a plain boolean here, unlike the nullable flag in the material helper:
            // an absent column gives false and any nonzero value gives true.
            final boolean _tmpIsDeleted;
            if (_cursorIndexOfDeleted == -1) {
              _tmpIsDeleted = false;
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpIsDeleted = _tmp_1 != 0;
            }
            final String _tmpAuditId;
            if (_cursorIndexOfAuditId == -1) {
              _tmpAuditId = null;
            } else {
              _tmpAuditId = _cursor.getString(_cursorIndexOfAuditId);
            }
            final String _tmpPhotoIdentifier;
            if (_cursorIndexOfPhotoIdentifier == -1) {
              _tmpPhotoIdentifier = null;
            } else {
              _tmpPhotoIdentifier = _cursor.getString(_cursorIndexOfPhotoIdentifier);
            }
            // Arguments in PhotosModel's constructor order, which starts with LocalId as in the
            // photos insert statement.
            _item_1 = new PhotosModel(_tmpLocalId,_tmpId,_tmpDrawingId,_tmpProjectId,_tmpOperativeId,_tmpCompanyId,_tmpBase64,_tmpUrl,_tmpIsSync,_tmpAddedOn,_tmpPinId,_tmpIsDeleted,_tmpAuditId,_tmpPhotoIdentifier);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
