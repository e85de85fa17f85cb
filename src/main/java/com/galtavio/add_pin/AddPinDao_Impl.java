/*
 * Stores and reads the pin records of a drawing, along with each pin's selected materials,
 * location text, notes and photos, in a Room SQLite database, and reads the master lists a pin
 * form chooses from. The constructor builds one insert adapter per table, plus a delete adapter
 * and a shared update statement; the save and delete methods run those inside a database
 * transaction. The read methods each take a pooled query, run it through DBUtil, turn every cursor
 * row into a model object and then close the cursor and release the query. Every method blocks the
 * calling thread, and all of them share the single RoomDatabase passed to the constructor.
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

import com.galtavio.database.masterdata.FireRatingMaster;
import com.galtavio.database.masterdata.HoleTypeMaster;
import com.galtavio.database.masterdata.HoleTypeUnitMeasure;
import com.galtavio.database.masterdata.MaterialMasterDto;
import com.galtavio.database.pin.LocationModel;
import com.galtavio.database.pin.NotesModel;
import com.galtavio.database.pin.PhotosModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.pin.SelectedMaterialDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AddPinDao with hand-written binding and cursor mapping, so the order of column names
 * in each SQL string must stay in step with the bind index and the model constructor arguments.
 * For example, moving a column in the Pin insert shifts every later placeholder, and bind() would
 * then write values into the wrong columns without any error.
 */
public final class AddPinDao_Impl implements AddPinDao {
  /**
   * The one database that all adapters, shared statements and queries in this class run against;
   * every transaction here begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole PinModel into the Pin table, replacing any row that conflicts with it on a
   * unique key.
   */
  private final EntityInsertionAdapter<PinModel> __insertionAdapterOfPinModel;

  /**
   * Writes SelectedMaterial rows; savePhoto-style single inserts are not offered for this table,
   * only batches through saveMaterial.
   */
  private final EntityInsertionAdapter<SelectedMaterialDto> __insertionAdapterOfSelectedMaterialDto;

  /**
   * Writes one Location row and gives back the row id through saveLocation.
   */
  private final EntityInsertionAdapter<LocationModel> __insertionAdapterOfLocationModel;

  /**
   * Writes one Notes row and gives back the row id through saveNotes.
   */
  private final EntityInsertionAdapter<NotesModel> __insertionAdapterOfNotesModel;

  /**
   * Replacing insert into PinPhotos, used by the batch savePhotos; a row that clashes on a unique
   * key is overwritten.
   */
  private final EntityInsertionAdapter<PhotosModel> __insertionAdapterOfPhotosModel;

  /**
   * Aborting insert into the same PinPhotos table, used by savePhoto; a clash on a unique key
   * makes the insert fail instead of overwriting the stored photo.
   */
  private final EntityInsertionAdapter<PhotosModel> __insertionAdapterOfPhotosModel_1;

  /**
   * Removes PinPhotos rows matched only by LocalId, so every other field of the PhotosModel passed
   * in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PhotosModel> __deletionAdapterOfPhotosModel;

  /**
   * Reusable UPDATE that marks one photo as deleted and unsynced, keeping the row in the table
   * rather than removing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePhoto;

  /**
   * Builds every adapter and shared statement once against the given database; each keeps its SQL
   * text and reuses a compiled statement across calls instead of preparing the SQL again for every
   * save.
   */
  public AddPinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinModel = new EntityInsertionAdapter<PinModel>(__db) {
      @Override
      public String createQuery() {
        // Lists 21 columns against 21 placeholders, and bind() fills index 1 to 21 in exactly this
        // order. LocalId is bound as given with no nullif, so a pin with LocalId 0 is stored with
        // the value 0.
        return "INSERT OR REPLACE INTO `Pin` (`PinId`,`LocalId`,`PinName`,`IsNew`,`OperativeId`,`DocumentId`,`IsPinComplete`,`IsOwner`,`CoordinateX`,`CoordinateY`,`IsSync`,`HoleUnitMeasure`,`HoleTitle`,`HoleTypeId`,`Height`,`Width`,`IsDeleted`,`Diameter`,`FireRatingId`,`FireRatingValue`,`PinIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinModel value) {
        // Each nullable String is bound as SQL NULL when absent, because a null cannot be passed
        // to bindString.
        if (value.getPinId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPinId());
        }
        stmt.bindLong(2, value.getLocalId());
        if (value.getPinName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPinName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // getAllPins turns any non-zero value back into true.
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
        // Hole unit measure and hole type id are primitive values here, so they are always written
        // as numbers and never as NULL.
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
        final Integer _tmp_4;
        // IsDeleted is a nullable Boolean with three states: null is stored as NULL, false as 0
        // and true as 1. getAllPins reads NULL back as null, so the unknown state survives a round
        // trip.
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
    this.__insertionAdapterOfSelectedMaterialDto = new EntityInsertionAdapter<SelectedMaterialDto>(__db) {
      @Override
      public String createQuery() {
        // The second placeholder is wrapped in nullif(?, 0), so a LocalId of 0 reaches the table
        // as NULL; the column then gets whatever the table gives a NULL there. Id is bound as is,
        // so an Id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `SelectedMaterial` (`Id`,`LocalId`,`IsDeleted`,`UnitMeasure`,`ProductCode`,`Value`,`PinId`,`OperativeId`,`MaterialId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedMaterialDto value) {
        stmt.bindLong(1, value.getId());
        // Bound as a plain number; the nullif in the SQL is what turns 0 into NULL, so for example
        // LocalId 0 is stored as NULL while LocalId 7 is stored as 7.
        stmt.bindLong(2, value.getLocalId());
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
        // UnitMeasure is a nullable Integer, so a missing unit is stored as NULL rather than 0.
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
        // OperativeId and MaterialId are primitive longs, so they are always written as numbers.
        stmt.bindLong(8, value.getOperativeId());
        stmt.bindLong(9, value.getMaterialId());
      }
    };
    this.__insertionAdapterOfLocationModel = new EntityInsertionAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        // Here the nullif wraps the third placeholder, which is LocalId in this column list, so
        // the wrapped position differs from the Notes and SelectedMaterial inserts, and the bind
        // indexes below must follow this order.
        return "INSERT OR REPLACE INTO `Location` (`Id`,`PinId`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getPinId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPinId());
        }
        // A LocalId of 0 is passed through and becomes NULL through the nullif in the SQL.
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
    this.__insertionAdapterOfNotesModel = new EntityInsertionAdapter<NotesModel>(__db) {
      @Override
      public String createQuery() {
        // Same pattern as SelectedMaterial: the second placeholder is LocalId and a 0 there is
        // stored as NULL; conflicts on a unique key replace the stored note.
        return "INSERT OR REPLACE INTO `Notes` (`Id`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`,`PinId`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotesModel value) {
        stmt.bindLong(1, value.getId());
        // Index 2 lines up with the nullif(?, 0) slot, so a new note built with LocalId 0 is
        // inserted with a NULL LocalId.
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
    this.__insertionAdapterOfPhotosModel = new EntityInsertionAdapter<PhotosModel>(__db) {
      @Override
      public String createQuery() {
        // LocalId is the first column and the only one wrapped in nullif, so a photo with LocalId
        // 0 goes in with a NULL LocalId; INSERT OR REPLACE then overwrites any row that clashes on
        // a unique key.
        return "INSERT OR REPLACE INTO `PinPhotos` (`LocalId`,`Id`,`DrawingId`,`ProjectId`,`OperativeId`,`CompanyId`,`Base64`,`Url`,`IsSync`,`AddedOn`,`PinId`,`IsDeleted`,`AuditId`,`PhotoIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotosModel value) {
        // Index 1 is the nullif slot, so the order of these binds must keep LocalId first.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDrawingId());
        stmt.bindLong(4, value.getProjectId());
        stmt.bindLong(5, value.getOperativeId());
        stmt.bindLong(6, value.getCompanyId());
        // The Base64 text and the Url are both optional and may each be NULL in the stored row.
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
        // Unlike Pin and SelectedMaterial, the photo's IsDeleted is a primitive boolean, so it is
        // always written as 0 or 1 and never as NULL; getDrawingPhotos and getPinPhotos depend on
        // that when they filter on IsDeleted=0.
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
    this.__insertionAdapterOfPhotosModel_1 = new EntityInsertionAdapter<PhotosModel>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replacing photo insert, but OR ABORT makes a unique-key
        // clash throw, so savePhoto fails and its transaction rolls back instead of overwriting
        // the stored photo.
        return "INSERT OR ABORT INTO `PinPhotos` (`LocalId`,`Id`,`DrawingId`,`ProjectId`,`OperativeId`,`CompanyId`,`Base64`,`Url`,`IsSync`,`AddedOn`,`PinId`,`IsDeleted`,`AuditId`,`PhotoIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotosModel value) {
        // Keeps the same bind order as the replacing adapter; if one of the two column lists
        // changes, the other must change with it.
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
    this.__deletionAdapterOfPhotosModel = new EntityDeletionOrUpdateAdapter<PhotosModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on LocalId alone; a photo whose LocalId has no stored row deletes nothing and
        // raises no error.
        return "DELETE FROM `PinPhotos` WHERE `LocalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotosModel value) {
        // Only the LocalId of the model is bound, so two models with the same LocalId delete the
        // same row.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeletePhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A soft delete: the row stays in the table with IsDeleted set to 1 and IsSync set to 0,
        // so the photo readers skip it and it is marked as unsynced.
        final String _query = "Update PinPhotos set IsDeleted=1,IsSync=0 where id=?";
        return _query;
      }
    };
  }

  @Override
  public void savePin(final PinModel pin) {
    // Room rejects this blocking call if the thread is already inside a suspending transaction,
    // where a blocking database call could deadlock.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction that only commits once setTransactionSuccessful is
    // reached; if insert throws, endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, saving the same pin again overwrites the stored row that conflicts
      // with it rather than adding a duplicate.
      __insertionAdapterOfPinModel.insert(pin);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is never left open even when the insert fails.
      __db.endTransaction();
    }
  }

  @Override
  public void saveMaterial(final List<SelectedMaterialDto> selectedMaterials) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every material in the list is written inside one transaction, so either all of them are
      // stored or, if one insert throws, none are; an empty list writes nothing.
      __insertionAdapterOfSelectedMaterialDto.insert(selectedMaterials);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveLocation(final LocationModel locationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row, read before the commit; it is
      // returned only after setTransactionSuccessful has been called.
      long _result = __insertionAdapterOfLocationModel.insertAndReturnId(locationModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long saveNotes(final NotesModel note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id of the stored note, which callers can use to find the row
      // again.
      long _result = __insertionAdapterOfNotesModel.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> savePhotos(final List<PhotosModel> photosModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per photo, in the same order as the input list, and all photos commit
      // together or not at all.
      List<Long> _result = __insertionAdapterOfPhotosModel.insertAndReturnIdsList(photosModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long savePhoto(final PhotosModel photosModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the aborting adapter, so a photo that clashes with a stored row on a unique key
      // throws out of this method and nothing is written.
      long _result = __insertionAdapterOfPhotosModel_1.insertAndReturnId(photosModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocalPhoto(final PhotosModel photosModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE by LocalId for this one model; the count of removed rows is not returned
      // to the caller.
      __deletionAdapterOfPhotosModel.handle(photosModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhoto(final long drawingId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and given back in the finally
    // block, so the next caller can reuse the same compiled UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhoto.acquire();
    int _argIndex = 1;
    // The argument fills the single placeholder, which the SQL compares with the id column of
    // PinPhotos.
    _stmt.bindLong(_argIndex, drawingId);
    __db.beginTransaction();
    try {
      // Rows whose id matches are flagged IsDeleted=1 and IsSync=0; if none match, nothing changes
      // and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction; holding it would block reuse of this statement object by
      // the next caller.
      __preparedStmtOfDeletePhoto.release(_stmt);
    }
  }

  @Override
  public List<MaterialMasterDto> getMaterialMaster() {
    // The filter isDeleted = 0 keeps only rows stored with 0; rows with 1 and rows with NULL in
    // isDeleted are both left out, since NULL = 0 is not true in SQL.
    final String _sql = "SELECT * FROM MaterialMaster WHERE isDeleted = 0 ORDER BY ProductCode ASC";
    // Takes a query object from Room's pool with room for zero arguments; it must be released
    // after use and not touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal, and asks for the cursor
    // without copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks each column up by name once, before the loop; a missing column throws at once
      // instead of yielding wrong values row by row.
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "MaterialId");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
      final int _cursorIndexOfUnitMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitMeasure");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      // The list is sized from the row count up front; an empty table gives an empty list, never
      // null.
      final List<MaterialMasterDto> _result = new ArrayList<MaterialMasterDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialMasterDto _item;
        final Integer _tmpMaterialId;
        if (_cursor.isNull(_cursorIndexOfMaterialId)) {
          _tmpMaterialId = null;
        } else {
          _tmpMaterialId = _cursor.getInt(_cursorIndexOfMaterialId);
        }
        final Boolean _tmpIsDeleted;
        final Integer _tmp;
        // The flag is nullable, so NULL stays null, while any stored non-zero number, such as 1 or
        // 2, maps to true and 0 maps to false.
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
        // ProductCode is read with getString, so a NULL product code gives a null String in the
        // model.
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item = new MaterialMasterDto(_tmpMaterialId,_tmpIsDeleted,_tmpUnitMeasure,_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is returned to the pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getOperativePinCount(final Long operativeId, final Long opId) {
    // COUNT(LocalId) counts only rows with a non-NULL LocalId and always yields a single row, so
    // for example three matching pins give 3 and no matching pins give 0. The ORDER BY and LIMIT 1
    // act on that single row.
    final String _sql = "SELECT COUNT(LocalId) FROM Pin where DocumentId=? and OperativeId=? ORDER BY LocalId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first parameter fills the first placeholder, which the SQL compares with DocumentId, and
    // the second parameter fills the OperativeId placeholder; a null argument is bound as NULL and
    // then matches no row.
    if (operativeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, operativeId);
    }
    _argIndex = 2;
    if (opId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, opId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Reads the single count value from column 0; the null result paths apply only when there is
      // no row or the value is NULL.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getPinCount() {
    // Counts every Pin row with a non-NULL LocalId, including rows whose IsDeleted is 1 or NULL,
    // since no filter is applied.
    final String _sql = "SELECT COUNT(LocalId) FROM Pin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HoleTypeMaster> getHoleTypeList() {
    // Only hole types whose isDeleted is exactly 0 are returned, sorted by title in ascending
    // order.
    final String _sql = "Select * from HoleTypeMaster where isDeleted = 0 ORDER By holeTitle ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUnitMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMeasure");
      final int _cursorIndexOfHoleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "holeTitle");
      final int _cursorIndexOfHoleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "holeTypeId");
      final List<HoleTypeMaster> _result = new ArrayList<HoleTypeMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HoleTypeMaster _item;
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
        final String _tmpHoleTitle;
        // The title is read as a String and may be null when the column holds NULL.
        _tmpHoleTitle = _cursor.getString(_cursorIndexOfHoleTitle);
        final Integer _tmpHoleTypeId;
        if (_cursor.isNull(_cursorIndexOfHoleTypeId)) {
          _tmpHoleTypeId = null;
        } else {
          _tmpHoleTypeId = _cursor.getInt(_cursorIndexOfHoleTypeId);
        }
        // The constructor arguments follow the cursor values in this order: deleted flag, unit
        // measure, title and type id.
        _item = new HoleTypeMaster(_tmpIsDeleted,_tmpUnitMeasure,_tmpHoleTitle,_tmpHoleTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FireRatingMaster> getFireRatingMaster() {
    // Keeps fire ratings whose isDeleted is 0 and sorts them by fireRatingValue in ascending
    // order; the value is read back as a nullable Integer.
    final String _sql = "Select * from FireRatingMaster where isDeleted = 0 ORDER By fireRatingValue ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfFireRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fireRatingValue");
      final int _cursorIndexOfFireRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "fireRatingId");
      final List<FireRatingMaster> _result = new ArrayList<FireRatingMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FireRatingMaster _item;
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
        final Integer _tmpFireRatingValue;
        if (_cursor.isNull(_cursorIndexOfFireRatingValue)) {
          _tmpFireRatingValue = null;
        } else {
          _tmpFireRatingValue = _cursor.getInt(_cursorIndexOfFireRatingValue);
        }
        final Integer _tmpFireRatingId;
        if (_cursor.isNull(_cursorIndexOfFireRatingId)) {
          _tmpFireRatingId = null;
        } else {
          _tmpFireRatingId = _cursor.getInt(_cursorIndexOfFireRatingId);
        }
        // Missing value or id columns become null fields in the model rather than 0.
        _item = new FireRatingMaster(_tmpIsDeleted,_tmpFireRatingValue,_tmpFireRatingId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HoleTypeUnitMeasure> getHoleTypeUnitMeasure() {
    // No deleted filter applies here, so every unit measure row is returned, sorted by name.
    final String _sql = "Select * from HoleTypeUnitMeasure ORDER By name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column is looked up under the exact name iD, which must match what the table reports
      // or the lookup throws.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "iD");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<HoleTypeUnitMeasure> _result = new ArrayList<HoleTypeUnitMeasure>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HoleTypeUnitMeasure _item;
        final Integer _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getInt(_cursorIndexOfID);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new HoleTypeUnitMeasure(_tmpID,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PinModel> getAllPins() {
    // Returns every pin with no filter, so soft-deleted and unsynced pins are included.
    final String _sql = "Select * from Pin";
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
      while(_cursor.moveToNext()) {
        final PinModel _item;
        final String _tmpPinId;
        // PinId, PinName, the coordinates, the sizes and the other String columns are read with
        // getString, so NULL becomes a null field.
        _tmpPinId = _cursor.getString(_cursorIndexOfPinId);
        final long _tmpLocalId;
        // LocalId, OperativeId and DocumentId are read into primitive longs, so the model cannot
        // tell a NULL from a stored value here.
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpPinName;
        _tmpPinName = _cursor.getString(_cursorIndexOfPinName);
        final boolean _tmpIsNew;
        final int _tmp;
        // IsNew, IsPinComplete, IsOwner and IsSync come back as primitive booleans: a stored 1
        // gives true and a stored 0 gives false.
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
        // IsDeleted is the only Pin flag that keeps NULL as null, matching the nullable value
        // savePin writes.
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
        // The 21 values go to the PinModel constructor in the same order as the columns of the Pin
        // insert.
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
  public List<LocationModel> getAllLocations() {
    // Returns every Location row for every pin and operative; getLocation is the variant that
    // filters.
    final String _sql = "Select * from Location";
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
      while(_cursor.moveToNext()) {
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
        // Id, LocalId and OperativeId are primitive longs, while the text, date and name fields
        // keep NULL as null.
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
    // Returns all notes across all pins; a table with no rows yields an empty list.
    final String _sql = "Select * from Notes";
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
      while(_cursor.moveToNext()) {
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelectedMaterialDto> getAllSelectedMaterials() {
    // Returns every selected material, with no filter on pin or deleted flag.
    final String _sql = "Select * from SelectedMaterial";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      final List<SelectedMaterialDto> _result = new ArrayList<SelectedMaterialDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectedMaterialDto _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        // The deleted flag and unit measure stay nullable here, the same as when saveMaterial
        // writes them.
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
        _item = new SelectedMaterialDto(_tmpId,_tmpLocalId,_tmpIsDeleted,_tmpUnitMeasure,_tmpProductCode,_tmpValue,_tmpPinId,_tmpOperativeId,_tmpMaterialId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotosModel> getDrawingPhotos(final long drawingId) {
    // Only photos of the given drawing with IsDeleted 0 are returned, so a photo flagged by
    // deletePhoto no longer appears, although its row is still stored.
    final String _sql = "Select * from PinPhotos where DrawingId=? and IsDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, drawingId);
    __db.assertNotSuspendingTransaction();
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
      final List<PhotosModel> _result = new ArrayList<PhotosModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // IsSync and IsDeleted are read as primitive booleans; given the IsDeleted=0 filter, every
        // returned photo has isDeleted false.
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
        // The 14 values go to the PhotosModel constructor in the same order as the columns of the
        // PinPhotos inserts.
        _item = new PhotosModel(_tmpLocalId,_tmpId,_tmpDrawingId,_tmpProjectId,_tmpOperativeId,_tmpCompanyId,_tmpBase64,_tmpUrl,_tmpIsSync,_tmpAddedOn,_tmpPinId,_tmpIsDeleted,_tmpAuditId,_tmpPhotoIdentifier);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotosModel> getPinPhotos(final String pinId) {
    // Same mapping as getDrawingPhotos, but the photos are selected by PinId and still only those
    // with IsDeleted=0.
    final String _sql = "Select * from PinPhotos where PinId=? and IsDeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pinId is bound as NULL, and PinId = NULL is never true in SQL, so the result is an
    // empty list.
    if (pinId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pinId);
    }
    __db.assertNotSuspendingTransaction();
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
      final List<PhotosModel> _result = new ArrayList<PhotosModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationModel getLocation(final String pinId, final long operativeId) {
    // Only the first matching row is used; if one pin and operative have several locations, the
    // first row the database returns wins.
    final String _sql = "Select * from Location where PinId = ? and OperativeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pinId matches nothing, so the method then returns null.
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
      final int _cursorIndexOfPinId = CursorUtil.getColumnIndexOrThrow(_cursor, "PinId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "AddedOn");
      final int _cursorIndexOfOperativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeId");
      final int _cursorIndexOfOperativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "OperativeName");
      final LocationModel _result;
      // With no matching row the result is null rather than an empty model, so callers must check
      // for null.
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

  @Override
  public NotesModel getNotes(final String pinId, final long operativeId) {
    // Same lookup as getLocation but on Notes: only the first matching note is returned, or null
    // when none matches.
    final String _sql = "Select * from Notes where PinId = ? and OperativeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final NotesModel _result;
      // Reads the first row only; any later rows for the same pin and operative are ignored.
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

  @Override
  public List<SelectedMaterialDto> getSelectedMaterials(final String pinId) {
    // Returns all materials stored for the pin, deleted or not; a null pinId gives an empty list
    // because PinId = NULL matches no row.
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
      final List<SelectedMaterialDto> _result = new ArrayList<SelectedMaterialDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectedMaterialDto _item;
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
        _item = new SelectedMaterialDto(_tmpId,_tmpLocalId,_tmpIsDeleted,_tmpUnitMeasure,_tmpProductCode,_tmpValue,_tmpPinId,_tmpOperativeId,_tmpMaterialId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDrawingSuffix(final Long docId) {
    // Reads the Suffix column of the first Drawing row whose drawingId matches; a null docId
    // matches no row.
    final String _sql = "Select Suffix from Drawing where drawingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, docId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Returns null both when no drawing matches and when the matching Suffix is NULL.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getProjectName(final int projectId) {
    // Returns the ProjectNumber column of the first Project row with this ProjectId, or null when
    // none matches.
    final String _sql = "Select ProjectNumber from Project where ProjectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getPinId(final long localId) {
    // Maps a pin's LocalId to its PinId string; this gives null when no pin has that LocalId.
    final String _sql = "Select PinId from Pin where LocalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean getInstallationDocumentStatus(final int iDParm) {
    // Reads the isDeleted flag of the first FireRatingMaster row whose fireRatingId equals the
    // argument.
    final String _sql = "Select isDeleted from FireRatingMaster where fireRatingId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iDParm);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // A non-zero stored flag gives true, so for example 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // When no row matches the id, the method reports false, the same answer as a stored 0.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
