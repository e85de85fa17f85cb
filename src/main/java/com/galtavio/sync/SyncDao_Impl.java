package com.galtavio.sync;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavio.database.audit.AuditDto;
import com.galtavio.database.audit.AuditParentDto;
import com.galtavio.database.client.Client;
import com.galtavio.database.client.DrawingModel;
import com.galtavio.database.client.ListInstallationGuide;
import com.galtavio.database.client.ListInstallationGuideConverter;
import com.galtavio.database.client.ProjectModel;
import com.galtavio.database.company.CompanyModel;
import com.galtavio.database.convertor.MethodAssessmentTypeConverter;
import com.galtavio.database.convertor.RiskDocumentTypeConverter;
import com.galtavio.database.masterdata.FireRatingMaster;
import com.galtavio.database.masterdata.HoleTypeMaster;
import com.galtavio.database.masterdata.HoleTypeUnitMeasure;
import com.galtavio.database.masterdata.MaterialMasterDto;
import com.galtavio.database.masterdata.MaterialUnitMeasure;
import com.galtavio.database.pin.LocationModel;
import com.galtavio.database.pin.NotesModel;
import com.galtavio.database.pin.PhotosModel;
import com.galtavio.database.pin.PinModel;
import com.galtavio.database.pin.PinRelationModel;
import com.galtavio.database.pin.SelectedMaterialDto;
import com.galtavio.database.timestamp.TimeStamp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand for the schema of AppDatabase_Impl: the table and column names of the SyncDao
 * queries are mapped onto the real ones (Pin, PinPhotos, Location, Notes, SelectedMaterial,
 * PinAudit, Audit, Project, Drawing, Client, ...). Values are always bound as parameters.
 */
public final class SyncDao_Impl implements SyncDao {
  private static final String PIN_COLUMNS = "`PinId`,`LocalId`,`PinName`,`IsNew`,`OperativeId`,`DocumentId`,`IsPinComplete`,`IsOwner`,`CoordinateX`,`CoordinateY`,`IsSync`,`HoleUnitMeasure`,`HoleTitle`,`HoleTypeId`,`Height`,`Width`,`IsDeleted`,`Diameter`,`FireRatingId`,`FireRatingValue`,`PinIdentifier`";

  private static final String PHOTO_INSERT = " INTO `PinPhotos` (`LocalId`,`Id`,`DrawingId`,`ProjectId`,`OperativeId`,`CompanyId`,`Base64`,`Url`,`IsSync`,`AddedOn`,`PinId`,`IsDeleted`,`AuditId`,`PhotoIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";

  private static final String PHOTO_SELECT = "SELECT * FROM PinPhotos WHERE ";

  private final RoomDatabase __db;

  private final MethodAssessmentTypeConverter __methodAssessmentTypeConverter = new MethodAssessmentTypeConverter();

  private final ListInstallationGuideConverter __listInstallationGuideConverter = new ListInstallationGuideConverter();

  private final RiskDocumentTypeConverter __riskDocumentTypeConverter = new RiskDocumentTypeConverter();

  private final EntityInsertionAdapter<PinModel> __insertionAdapterOfPinModel;

  private final EntityInsertionAdapter<PhotosModel> __insertionAdapterOfPhotosModel;

  private final EntityInsertionAdapter<PhotosModel> __insertionAdapterOfPhotosModel_1;

  private final EntityInsertionAdapter<PhotosModel> __insertionAdapterOfPhotosModel_2;

  private final EntityInsertionAdapter<ListInstallationGuide> __insertionAdapterOfListInstallationGuide;

  private final EntityInsertionAdapter<ProjectModel> __insertionAdapterOfProjectModel;

  private final EntityInsertionAdapter<DrawingModel> __insertionAdapterOfDrawingModel;

  private final EntityInsertionAdapter<NotesModel> __insertionAdapterOfNotesModel;

  private final EntityInsertionAdapter<LocationModel> __insertionAdapterOfLocationModel;

  private final EntityInsertionAdapter<SelectedMaterialDto> __insertionAdapterOfSelectedMaterialDto;

  private final EntityInsertionAdapter<FireRatingMaster> __insertionAdapterOfFireRatingMaster;

  private final EntityInsertionAdapter<MaterialMasterDto> __insertionAdapterOfMaterialMasterDto;

  private final EntityInsertionAdapter<HoleTypeUnitMeasure> __insertionAdapterOfHoleTypeUnitMeasure;

  private final EntityInsertionAdapter<MaterialUnitMeasure> __insertionAdapterOfMaterialUnitMeasure;

  private final EntityInsertionAdapter<HoleTypeMaster> __insertionAdapterOfHoleTypeMaster;

  private final EntityInsertionAdapter<Client> __insertionAdapterOfClient;

  private final EntityInsertionAdapter<TimeStamp> __insertionAdapterOfTimeStamp;

  private final EntityDeletionOrUpdateAdapter<PinModel> __updateAdapterOfPinModel;

  private final EntityDeletionOrUpdateAdapter<PhotosModel> __updateAdapterOfPhotosModel;

  private final EntityDeletionOrUpdateAdapter<PhotosModel> __deletionAdapterOfPhotosModel;

  private final EntityDeletionOrUpdateAdapter<PinModel> __deletionAdapterOfPinModel;

  private final EntityDeletionOrUpdateAdapter<DrawingModel> __deletionAdapterOfDrawingModel;

  private final EntityDeletionOrUpdateAdapter<NotesModel> __deletionAdapterOfNotesModel;

  private final EntityDeletionOrUpdateAdapter<LocationModel> __deletionAdapterOfLocationModel;

  private final EntityDeletionOrUpdateAdapter<SelectedMaterialDto> __deletionAdapterOfSelectedMaterialDto;

  public SyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinModel = insertion("INSERT OR ABORT INTO `Pin` (" + PIN_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", SyncDao_Impl::pinValues);
    this.__insertionAdapterOfPhotosModel = insertion("INSERT OR ABORT" + PHOTO_INSERT, SyncDao_Impl::photoValues);
    this.__insertionAdapterOfPhotosModel_1 = insertion("INSERT OR IGNORE" + PHOTO_INSERT, SyncDao_Impl::photoValues);
    // saveSinglePhoto re-saves a row that already has its LocalId, so it replaces it
    this.__insertionAdapterOfPhotosModel_2 = insertion("INSERT OR REPLACE" + PHOTO_INSERT, SyncDao_Impl::photoValues);
    this.__insertionAdapterOfListInstallationGuide = insertion("INSERT OR REPLACE INTO `ListInstallationGuide` (`isDeleted`,`id`,`installationCode`,`projectId`,`originalInstallationFileName`,`installationName`,`installationType`) VALUES (?,?,?,?,?,?,?)",
        value -> new Object[]{value.isDeleted(), value.getId(), value.getInstallationCode(), value.getProjectId(), value.getOriginalInstallationFileName(), value.getInstallationName(), value.getInstallationType()});
    this.__insertionAdapterOfProjectModel = insertion("INSERT OR REPLACE INTO `Project` (`ProjectId`,`SiteName`,`ClientId`,`ProjectNumber`,`AdditionalProjectNumber`,`IsArchive`,`IsClosed`,`IsDeleted`,`IsActiveDrawing`,`DeletedDrawingids`,`Lat`,`Long`,`Range`,`TotalRecord`,`timeStamp`,`MethodDocument`,`ListInstallationGuide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        value -> new Object[]{value.getProjectId(), value.getSiteName(), value.getClientId(), value.getProjectNumber(), value.getAdditionalProjectNumber(), value.getIsArchive(), value.getIsClosed(), value.getIsDeleted(), value.getIsActiveDrawing(), value.getDeletedDrawingids(), value.getLat(), value.getLong(), value.getRange(), value.getTotalRecord(), value.getTimeStamp(),
            __methodAssessmentTypeConverter.objectToString(value.getMethodAssessment()), __listInstallationGuideConverter.fromOptionValuesList(value.getListInstallationGuide())});
    this.__insertionAdapterOfDrawingModel = insertion("INSERT OR REPLACE INTO `Drawing` (`drawingId`,`isDeleted`,`isAssigned`,`projectId`,`drawingName`,`riskDocument`,`drawingStatus`,`drawingResolution`,`suffix`,`documentURL`,`totalRecord`,`clientId`,`id`,`timeStamp`,`isNewDataAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        value -> new Object[]{value.getDrawingId(), value.isDeleted(), value.isAssigned(), value.getProjectId(), value.getDrawingName(), __riskDocumentTypeConverter.objectToString(value.getRiskDocument()), value.getDrawingStatus(), value.getDrawingResolution(), value.getSuffix(), value.getDocumentURL(), value.getTotalRecord(), value.getClientId(), value.getId(), value.getTimeStamp(), value.isNewDataAvailable()});
    this.__insertionAdapterOfNotesModel = insertion("INSERT OR REPLACE INTO `Notes` (`Id`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`,`PinId`) VALUES (?,nullif(?, 0),?,?,?,?,?)",
        value -> new Object[]{value.getId(), value.getLocalId(), value.getText(), value.getAddedOn(), value.getOperativeId(), value.getOperativeName(), value.getPinId()});
    this.__insertionAdapterOfLocationModel = insertion("INSERT OR REPLACE INTO `Location` (`Id`,`PinId`,`LocalId`,`Text`,`AddedOn`,`OperativeId`,`OperativeName`) VALUES (?,?,nullif(?, 0),?,?,?,?)",
        value -> new Object[]{value.getId(), value.getPinId(), value.getLocalId(), value.getText(), value.getAddedOn(), value.getOperativeId(), value.getOperativeName()});
    this.__insertionAdapterOfSelectedMaterialDto = insertion("INSERT OR REPLACE INTO `SelectedMaterial` (`Id`,`LocalId`,`IsDeleted`,`UnitMeasure`,`ProductCode`,`Value`,`PinId`,`OperativeId`,`MaterialId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)",
        value -> new Object[]{value.getId(), value.getLocalId(), value.getIsDeleted(), value.getUnitMeasure(), value.getProductCode(), value.getValue(), value.getPinId(), value.getOperativeId(), value.getMaterialId()});
    this.__insertionAdapterOfFireRatingMaster = insertion("INSERT OR REPLACE INTO `FireRatingMaster` (`isDeleted`,`fireRatingValue`,`fireRatingId`) VALUES (?,?,?)",
        value -> new Object[]{value.isDeleted(), value.getFireRatingValue(), value.getFireRatingId()});
    this.__insertionAdapterOfMaterialMasterDto = insertion("INSERT OR REPLACE INTO `MaterialMaster` (`MaterialId`,`IsDeleted`,`UnitMeasure`,`ProductCode`) VALUES (?,?,?,?)",
        value -> new Object[]{value.getMaterialId(), value.isDeleted(), value.getUnitMeasure(), value.getProductCode()});
    this.__insertionAdapterOfHoleTypeUnitMeasure = insertion("INSERT OR REPLACE INTO `HoleTypeUnitMeasure` (`iD`,`name`) VALUES (?,?)",
        value -> new Object[]{value.getID(), value.getName()});
    this.__insertionAdapterOfMaterialUnitMeasure = insertion("INSERT OR REPLACE INTO `MaterialUnitMeasure` (`iD`,`name`) VALUES (?,?)",
        value -> new Object[]{value.getID(), value.getName()});
    this.__insertionAdapterOfHoleTypeMaster = insertion("INSERT OR REPLACE INTO `HoleTypeMaster` (`isDeleted`,`unitMeasure`,`holeTitle`,`holeTypeId`) VALUES (?,?,?,?)",
        value -> new Object[]{value.isDeleted(), value.getUnitMeasure(), value.getHoleTitle(), value.getHoleTypeId()});
    this.__insertionAdapterOfClient = insertion("INSERT OR REPLACE INTO `Client` (`ClientId`,`ClientName`,`IsArchived`,`IsDeleted`) VALUES (?,?,?,?)",
        value -> new Object[]{value.getClientId(), value.getClientName(), value.getIsArchived(), value.getIsDeleted()});
    // The TimeStamp rows are never inserted elsewhere, so the update writes the row whether or not
    // it exists yet.
    this.__insertionAdapterOfTimeStamp = insertion("INSERT OR REPLACE INTO `TimeStamp` (`TimeStampId`,`TableName`,`LastUpdatedTime`) VALUES (?,?,?)",
        value -> new Object[]{value.getTimeStampId(), value.getTableName(), value.getLastUpdatedTime()});
    this.__updateAdapterOfPinModel = deletionOrUpdate("UPDATE OR ABORT `Pin` SET " + PIN_COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `LocalId` = ?",
        value -> append(pinValues(value), value.getLocalId()));
    this.__updateAdapterOfPhotosModel = deletionOrUpdate("UPDATE OR ABORT `PinPhotos` SET `LocalId` = ?,`Id` = ?,`DrawingId` = ?,`ProjectId` = ?,`OperativeId` = ?,`CompanyId` = ?,`Base64` = ?,`Url` = ?,`IsSync` = ?,`AddedOn` = ?,`PinId` = ?,`IsDeleted` = ?,`AuditId` = ?,`PhotoIdentifier` = ? WHERE `LocalId` = ?",
        value -> append(photoValues(value), value.getLocalId()));
    this.__deletionAdapterOfPhotosModel = deletionOrUpdate("DELETE FROM `PinPhotos` WHERE `LocalId` = ?", value -> new Object[]{value.getLocalId()});
    this.__deletionAdapterOfPinModel = deletionOrUpdate("DELETE FROM `Pin` WHERE `LocalId` = ?", value -> new Object[]{value.getLocalId()});
    this.__deletionAdapterOfDrawingModel = deletionOrUpdate("DELETE FROM `Drawing` WHERE `drawingId` = ?", value -> new Object[]{value.getDrawingId()});
    this.__deletionAdapterOfNotesModel = deletionOrUpdate("DELETE FROM `Notes` WHERE `LocalId` = ?", value -> new Object[]{value.getLocalId()});
    this.__deletionAdapterOfLocationModel = deletionOrUpdate("DELETE FROM `Location` WHERE `LocalId` = ?", value -> new Object[]{value.getLocalId()});
    this.__deletionAdapterOfSelectedMaterialDto = deletionOrUpdate("DELETE FROM `SelectedMaterial` WHERE `LocalId` = ?", value -> new Object[]{value.getLocalId()});
  }

  private interface Values<T> {
    Object[] of(T value);
  }

  private interface Row<T> {
    T read(Cursor cursor);
  }

  private <T> EntityInsertionAdapter<T> insertion(final String sql, final Values<T> values) {
    return new EntityInsertionAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        bindAll(stmt, values.of(value));
      }
    };
  }

  private <T> EntityDeletionOrUpdateAdapter<T> deletionOrUpdate(final String sql, final Values<T> values) {
    return new EntityDeletionOrUpdateAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        bindAll(stmt, values.of(value));
      }
    };
  }

  /** Binds each value at its 1-based index: null, text, 0/1 for a boolean, a real or an integer. */
  private static void bindAll(SupportSQLiteProgram stmt, Object[] values) {
    for (int i = 0; i < values.length; i++) {
      final Object v = values[i];
      if (v == null) {
        stmt.bindNull(i + 1);
      } else if (v instanceof String) {
        stmt.bindString(i + 1, (String) v);
      } else if (v instanceof Boolean) {
        stmt.bindLong(i + 1, (Boolean) v ? 1 : 0);
      } else if (v instanceof Double || v instanceof Float) {
        stmt.bindDouble(i + 1, ((Number) v).doubleValue());
      } else {
        stmt.bindLong(i + 1, ((Number) v).longValue());
      }
    }
  }

  private static Object[] append(Object[] values, Object last) {
    final Object[] _result = java.util.Arrays.copyOf(values, values.length + 1);
    _result[values.length] = last;
    return _result;
  }

  private static Object[] pinValues(PinModel value) {
    return new Object[]{value.getPinId(), value.getLocalId(), value.getPinName(), value.getIsNew(), value.getOperativeId(), value.getDocumentId(), value.getIsPinComplete(), value.getIsOwner(), value.getCoordinateX(), value.getCoordinateY(), value.getIsSync(),
        value.getHoleUnitMeasure(), value.getHoleTitle(), value.getHoleTypeId(), value.getHeight(), value.getWidth(), value.getIsDeleted(), value.getDiameter(), value.getFireRatingId(), value.getFireRatingValue(), value.getPinIdentifier()};
  }

  private static Object[] photoValues(PhotosModel value) {
    return new Object[]{value.getLocalId(), value.getId(), value.getDrawingId(), value.getProjectId(), value.getOperativeId(), value.getCompanyId(), value.getBase64(), value.getUrl(), value.getIsSync(), value.getAddedOn(), value.getPinId(), value.getIsDeleted(), value.getAuditId(), value.getPhotoIdentifier()};
  }

  private static int index(Cursor c, String column) {
    return CursorUtil.getColumnIndexOrThrow(c, column);
  }

  private static String text(Cursor c, String column) {
    return c.getString(index(c, column));
  }

  private static long integer(Cursor c, String column) {
    return c.getLong(index(c, column));
  }

  private static Long nullableLong(Cursor c, String column) {
    final int _index = index(c, column);
    return c.isNull(_index) ? null : c.getLong(_index);
  }

  private static Integer nullableInt(Cursor c, String column) {
    final int _index = index(c, column);
    return c.isNull(_index) ? null : c.getInt(_index);
  }

  private static boolean bool(Cursor c, String column) {
    return c.getInt(index(c, column)) != 0;
  }

  private static Boolean nullableBool(Cursor c, String column) {
    final Integer _tmp = nullableInt(c, column);
    return _tmp == null ? null : _tmp != 0;
  }

  private static PinModel readPin(Cursor c) {
    return new PinModel(text(c, "PinId"), integer(c, "LocalId"), text(c, "PinName"), bool(c, "IsNew"), integer(c, "OperativeId"), integer(c, "DocumentId"), bool(c, "IsPinComplete"), bool(c, "IsOwner"), text(c, "CoordinateX"), text(c, "CoordinateY"), bool(c, "IsSync"),
        c.getInt(index(c, "HoleUnitMeasure")), text(c, "HoleTitle"), c.getInt(index(c, "HoleTypeId")), text(c, "Height"), text(c, "Width"), nullableBool(c, "IsDeleted"), text(c, "Diameter"), text(c, "FireRatingId"), text(c, "FireRatingValue"), text(c, "PinIdentifier"));
  }

  private static PhotosModel readPhoto(Cursor c) {
    return new PhotosModel(integer(c, "LocalId"), integer(c, "Id"), integer(c, "DrawingId"), integer(c, "ProjectId"), integer(c, "OperativeId"), integer(c, "CompanyId"), text(c, "Base64"), text(c, "Url"), bool(c, "IsSync"), text(c, "AddedOn"), text(c, "PinId"), bool(c, "IsDeleted"), text(c, "AuditId"), text(c, "PhotoIdentifier"));
  }

  private static LocationModel readLocation(Cursor c) {
    return new LocationModel(integer(c, "Id"), text(c, "PinId"), integer(c, "LocalId"), text(c, "Text"), text(c, "AddedOn"), integer(c, "OperativeId"), text(c, "OperativeName"));
  }

  private static NotesModel readNotes(Cursor c) {
    return new NotesModel(integer(c, "Id"), integer(c, "LocalId"), text(c, "Text"), text(c, "AddedOn"), integer(c, "OperativeId"), text(c, "OperativeName"), text(c, "PinId"));
  }

  private static SelectedMaterialDto readMaterial(Cursor c) {
    return new SelectedMaterialDto(integer(c, "Id"), integer(c, "LocalId"), nullableBool(c, "IsDeleted"), nullableInt(c, "UnitMeasure"), text(c, "ProductCode"), text(c, "Value"), text(c, "PinId"), integer(c, "OperativeId"), integer(c, "MaterialId"));
  }

  private ProjectModel readProject(Cursor c) {
    return new ProjectModel(text(c, "ProjectId"), text(c, "SiteName"), text(c, "ClientId"), text(c, "ProjectNumber"), text(c, "AdditionalProjectNumber"), bool(c, "IsArchive"), bool(c, "IsClosed"), bool(c, "IsDeleted"), bool(c, "IsActiveDrawing"), text(c, "DeletedDrawingids"),
        c.getDouble(index(c, "Lat")), c.getDouble(index(c, "Long")), c.getDouble(index(c, "Range")), integer(c, "TotalRecord"), text(c, "timeStamp"),
        __methodAssessmentTypeConverter.stringToList(text(c, "MethodDocument")), __listInstallationGuideConverter.toOptionValuesList(text(c, "ListInstallationGuide")));
  }

  private DrawingModel readDrawing(Cursor c) {
    return new DrawingModel(nullableLong(c, "drawingId"), nullableBool(c, "isDeleted"), nullableBool(c, "isAssigned"), nullableInt(c, "projectId"), text(c, "drawingName"), __riskDocumentTypeConverter.stringToList(text(c, "riskDocument")), nullableLong(c, "drawingStatus"),
        text(c, "drawingResolution"), text(c, "suffix"), text(c, "documentURL"), nullableInt(c, "totalRecord"), nullableInt(c, "clientId"), nullableInt(c, "id"), text(c, "timeStamp"), bool(c, "isNewDataAvailable"));
  }

  private static ListInstallationGuide readGuide(Cursor c) {
    return new ListInstallationGuide(nullableBool(c, "isDeleted"), nullableLong(c, "id"), text(c, "installationCode"), nullableInt(c, "projectId"), text(c, "originalInstallationFileName"), text(c, "installationName"), nullableInt(c, "installationType"));
  }

  private static Client readClient(Cursor c) {
    return new Client(integer(c, "ClientId"), text(c, "ClientName"), bool(c, "IsArchived"), bool(c, "IsDeleted"));
  }

  private static TimeStamp readTimeStamp(Cursor c) {
    return new TimeStamp(integer(c, "TimeStampId"), text(c, "TableName"), text(c, "LastUpdatedTime"));
  }

  private <T> List<T> query(String sql, Row<T> row, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(row.read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private <T> T queryFirst(String sql, Row<T> row, Object... args) {
    final List<T> _result = query(sql, row, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** The first column of the first row as a number; 0 when there is no row or it is NULL. */
  private long queryLong(String sql, Object... args) {
    final Long _result = queryFirst(sql, c -> c.isNull(0) ? null : c.getLong(0), args);
    return _result == null ? 0 : _result;
  }

  private int execute(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    bindAll(_stmt, args);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (java.io.IOException ignored) {
      }
    }
  }

  private <T> long insert(EntityInsertionAdapter<T> adapter, T value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = adapter.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private <T> void insertAll(EntityInsertionAdapter<T> adapter, Iterable<? extends T> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private <T> void handleAll(EntityDeletionOrUpdateAdapter<T> adapter, Iterable<? extends T> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.handleMultiple(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePin(final PinModel value) {
    insert(__insertionAdapterOfPinModel, value);
  }

  @Override
  public long saveSinglePhoto(final PhotosModel value) {
    return insert(__insertionAdapterOfPhotosModel_2, value);
  }

  @Override
  public long savePhoto(final PhotosModel photo) {
    return insert(__insertionAdapterOfPhotosModel_1, photo);
  }

  @Override
  public void updatePin(final PinModel value) {
    handleAll(__updateAdapterOfPinModel, java.util.Collections.singletonList(value));
  }

  @Override
  public void updatePhotos(final List<PhotosModel> value) {
    handleAll(__updateAdapterOfPhotosModel, value);
  }

  @Override
  public void savePhotos(final List<PhotosModel> value) {
    insertAll(__insertionAdapterOfPhotosModel, value);
  }

  @Override
  public void deletePinPhoots(final List<PhotosModel> photosList) {
    handleAll(__deletionAdapterOfPhotosModel, photosList);
  }

  @Override
  public void deletePhoto(final long id) {
    execute("DELETE FROM PinPhotos WHERE LocalId = ?", id);
  }

  @Override
  public void deleteLocalPhoto(final PhotosModel photo) {
    handleAll(__deletionAdapterOfPhotosModel, java.util.Collections.singletonList(photo));
  }

  @Override
  public PhotosModel getPinPhoto(final long id) {
    return queryFirst(PHOTO_SELECT + "IsSync = 1 AND IsDeleted = 1 AND Id = ?", SyncDao_Impl::readPhoto, id);
  }

  @Override
  public PhotosModel getPinPhoto(final String pinId, final long operativeId, final String addedOn) {
    return queryFirst(PHOTO_SELECT + "PinId = ? AND OperativeId = ? AND AddedOn = ?", SyncDao_Impl::readPhoto, pinId, operativeId, addedOn);
  }

  @Override
  public PhotosModel getPinPhotoByLocalId(final long id) {
    return queryFirst(PHOTO_SELECT + "IsSync = 1 AND IsDeleted = 1 AND LocalId = ?", SyncDao_Impl::readPhoto, id);
  }

  @Override
  public void deleteLivePhoto(final long id) {
    execute("DELETE FROM PinPhotos WHERE Id = ?", id);
  }

  /** A photo goes up only once its pin is on the server (synced, not deleted). */
  @Override
  public PhotosModel getUnSyncPhoto() {
    return queryFirst(PHOTO_SELECT + "IsSync = 0 AND IsDeleted = 0 AND PinId IN (SELECT PinId FROM Pin WHERE IsSync = 1 AND IFNULL(IsDeleted, 0) = 0) LIMIT 1", SyncDao_Impl::readPhoto);
  }

  @Override
  public PhotosModel getDrawingUnSyncPhoto(final long drawingId) {
    return queryFirst(PHOTO_SELECT + "IsSync = 0 AND IsDeleted = 0 AND PinId IN (SELECT PinId FROM Pin WHERE IsSync = 1 AND IFNULL(IsDeleted, 0) = 0 AND DocumentId = ?) LIMIT 1", SyncDao_Impl::readPhoto, drawingId);
  }

  @Override
  public List<PhotosModel> getPinPhotos(final String pinId) {
    return query(PHOTO_SELECT + "PinId = ?", SyncDao_Impl::readPhoto, pinId);
  }

  @Override
  public List<PhotosModel> getDrawingPhotos(final long documentId) {
    return query(PHOTO_SELECT + "DrawingId = ?", SyncDao_Impl::readPhoto, documentId);
  }

  @Override
  public List<PhotosModel> getAllPhoto() {
    return query(PHOTO_SELECT + "IsSync = 0", SyncDao_Impl::readPhoto);
  }

  @Override
  public void updatePhotoSyncStatus(final long id) {
    execute("UPDATE PinPhotos SET IsSync = 1 WHERE Id = ?", id);
  }

  @Override
  public List<AuditDto> getChildAudit(final long id) {
    return query("SELECT * FROM Audit WHERE parentId = ? AND parentId IN (SELECT id FROM PinAudit WHERE isSync = 1)",
        c -> new AuditDto(integer(c, "id"), c.getInt(index(c, "action")), integer(c, "actionId"), c.getInt(index(c, "type")), text(c, "text"), integer(c, "parentId"), integer(c, "timeStamp")), id);
  }

  /** The audits of the pin known as localId move to the pin id pinId and count as synced. */
  @Override
  public void updateParentAudit(final String localId, final String pinId) {
    execute("UPDATE PinAudit SET isSync = 1, pinId = ? WHERE pinId = ?", pinId, localId);
  }

  @Override
  public void saveInstallationGuides(final List<ListInstallationGuide> listInstallationGuide) {
    insertAll(__insertionAdapterOfListInstallationGuide, listInstallationGuide);
  }

  @Override
  public void saveInstallationGuide(final ListInstallationGuide listInstallationGuide) {
    insert(__insertionAdapterOfListInstallationGuide, listInstallationGuide);
  }

  @Override
  public List<AuditParentDto> getAudit() {
    return query("SELECT * FROM PinAudit", c -> new AuditParentDto(integer(c, "id"), c.getInt(index(c, "operation")), integer(c, "auditId"), text(c, "pinId"), bool(c, "isSync"), integer(c, "timeStamp"), text(c, "auditIdentifier")));
  }

  @Override
  public void saveProject(final List<ProjectModel> projectModels) {
    insertAll(__insertionAdapterOfProjectModel, projectModels);
  }

  /** The newest pin with this PinId that is not deleted, with its location, notes, materials and photos. */
  @Override
  public PinRelationModel getAllPinData(final String pinId) {
    final PinModel _pin = queryFirst("SELECT * FROM Pin WHERE IFNULL(IsDeleted, 0) = 0 AND PinId = ? ORDER BY LocalId DESC LIMIT 0,1", SyncDao_Impl::readPin, pinId);
    if (_pin == null) {
      return null;
    }
    final PinRelationModel _result = new PinRelationModel();
    _result.setPinModel(_pin);
    _result.setLocationModels(query("SELECT * FROM Location WHERE PinId = ?", SyncDao_Impl::readLocation, _pin.getPinId()));
    _result.setNotesList(query("SELECT * FROM Notes WHERE PinId = ?", SyncDao_Impl::readNotes, _pin.getPinId()));
    _result.setMaterialList(query("SELECT * FROM SelectedMaterial WHERE PinId = ?", SyncDao_Impl::readMaterial, _pin.getPinId()));
    _result.setPhotosList(query(PHOTO_SELECT + "PinId = ?", SyncDao_Impl::readPhoto, _pin.getPinId()));
    return _result;
  }

  @Override
  public void updateProject(final String timeStamp, final String projectId) {
    execute("UPDATE Project SET timeStamp = ? WHERE ProjectId = ?", timeStamp, projectId);
  }

  @Override
  public PinModel isPinExist(final String pinId) {
    return queryFirst("SELECT * FROM Pin WHERE PinId = ?", SyncDao_Impl::readPin, pinId);
  }

  @Override
  public void deletePins(final List<PinModel> drawingPins) {
    handleAll(__deletionAdapterOfPinModel, drawingPins);
  }

  @Override
  public List<PinModel> getDrawingPins(final Long drawingId) {
    return query("SELECT * FROM Pin WHERE DocumentId = ?", SyncDao_Impl::readPin, drawingId);
  }

  @Override
  public List<PinModel> getUnSyncDrawingPins(final long drawingId) {
    return query("SELECT * FROM Pin WHERE DocumentId = ? AND IsSync = 0 AND IFNULL(IsDeleted, 0) = 0", SyncDao_Impl::readPin, drawingId);
  }

  @Override
  public void deletePin(final PinModel pin) {
    handleAll(__deletionAdapterOfPinModel, java.util.Collections.singletonList(pin));
  }

  @Override
  public List<DrawingModel> getDrawing() {
    return query("SELECT * FROM Drawing WHERE isDeleted = 0 ORDER BY drawingId", this::readDrawing);
  }

  @Override
  public void deleteDrawing(final DrawingModel drawingModel) {
    handleAll(__deletionAdapterOfDrawingModel, java.util.Collections.singletonList(drawingModel));
  }

  @Override
  public void saveDrawing(final List<DrawingModel> drawingModels) {
    insertAll(__insertionAdapterOfDrawingModel, drawingModels);
  }

  @Override
  public void saveDrawingModel(final DrawingModel drawingModel) {
    insert(__insertionAdapterOfDrawingModel, drawingModel);
  }

  @Override
  public void updateProjectTimeStampAfterMigration(final Integer createdOn) {
    execute("UPDATE Project SET timeStamp = ?", createdOn == null ? null : createdOn.toString());
  }

  @Override
  public void updatePinTimeStampAfterMigration(final Integer createdOn) {
    execute("UPDATE PinAudit SET timeStamp = ?", createdOn);
  }

  @Override
  public void updateDrawingTimeStampAfterMigration(final String createdOn) {
    execute("UPDATE Drawing SET timeStamp = ?", createdOn);
  }

  /** The number of pins still to send: the ones getPinsToSync returns. */
  @Override
  public int getPinsSyncStatus() {
    return (int) queryLong("SELECT COUNT(*) FROM Pin WHERE IsSync = 0 AND IFNULL(IsDeleted, 0) = 0");
  }

  /** Photos deleted here that the server has (an Id) and has not been told of yet. */
  @Override
  public List<PhotosModel> getDeletedPhotos() {
    return query(PHOTO_SELECT + "IsDeleted = 1 AND IsSync = 0 AND Id <> 0", SyncDao_Impl::readPhoto);
  }

  @Override
  public List<PinModel> getPinsToSync() {
    return query("SELECT * FROM Pin WHERE IsSync = 0 AND IFNULL(IsDeleted, 0) = 0", SyncDao_Impl::readPin);
  }

  @Override
  public List<PinModel> getPins() {
    return query("SELECT * FROM Pin", SyncDao_Impl::readPin);
  }

  @Override
  public void saveNotes(final List<NotesModel> value) {
    insertAll(__insertionAdapterOfNotesModel, value);
  }

  @Override
  public void updateNotes(final NotesModel value) {
    insert(__insertionAdapterOfNotesModel, value);
  }

  @Override
  public NotesModel getPinNotes(final String pinId, final long operativeId) {
    return queryFirst("SELECT * FROM Notes WHERE PinId = ? AND OperativeId = ?", SyncDao_Impl::readNotes, pinId, operativeId);
  }

  @Override
  public List<NotesModel> getNotesList(final String localId, final long companyUserId) {
    return query("SELECT * FROM Notes WHERE PinId = ? AND OperativeId = ?", SyncDao_Impl::readNotes, localId, companyUserId);
  }

  @Override
  public List<NotesModel> getAllNotes() {
    return query("SELECT * FROM Notes", SyncDao_Impl::readNotes);
  }

  @Override
  public void deletePinNotes(final List<NotesModel> notesList) {
    handleAll(__deletionAdapterOfNotesModel, notesList);
  }

  @Override
  public void saveLocation(final List<LocationModel> value) {
    insertAll(__insertionAdapterOfLocationModel, value);
  }

  @Override
  public void updateLocation(final LocationModel value) {
    insert(__insertionAdapterOfLocationModel, value);
  }

  @Override
  public void deletePinLocation(final List<LocationModel> locationModels) {
    handleAll(__deletionAdapterOfLocationModel, locationModels);
  }

  @Override
  public List<LocationModel> getLocationList(final String pinId, final long companyUserId) {
    return query("SELECT * FROM Location WHERE PinId = ? AND OperativeId = ?", SyncDao_Impl::readLocation, pinId, companyUserId);
  }

  @Override
  public LocationModel getPinLocations(final String pinId, final long operativeId) {
    return queryFirst("SELECT * FROM Location WHERE PinId = ? AND OperativeId = ?", SyncDao_Impl::readLocation, pinId, operativeId);
  }

  @Override
  public List<LocationModel> getLocations() {
    return query("SELECT * FROM Location", SyncDao_Impl::readLocation);
  }

  @Override
  public void saveMaterial(final List<SelectedMaterialDto> value) {
    insertAll(__insertionAdapterOfSelectedMaterialDto, value);
  }

  @Override
  public void updateMaterial(final List<SelectedMaterialDto> value) {
    insertAll(__insertionAdapterOfSelectedMaterialDto, value);
  }

  @Override
  public void deletePinMaterial(final List<SelectedMaterialDto> materialList) {
    handleAll(__deletionAdapterOfSelectedMaterialDto, materialList);
  }

  @Override
  public List<SelectedMaterialDto> getMaterialList(final String pinId, final long companyUserId) {
    return query("SELECT * FROM SelectedMaterial WHERE PinId = ? AND OperativeId = ?", SyncDao_Impl::readMaterial, pinId, companyUserId);
  }

  @Override
  public SelectedMaterialDto getMaterial(final long id) {
    return queryFirst("SELECT * FROM SelectedMaterial WHERE Id = ? AND IFNULL(IsDeleted, 0) = 0", SyncDao_Impl::readMaterial, id);
  }

  @Override
  public List<SelectedMaterialDto> getAllSelectedMaterials() {
    return query("SELECT * FROM SelectedMaterial", SyncDao_Impl::readMaterial);
  }

  @Override
  public List<HoleTypeUnitMeasure> getHoleTypeUnitMeasure() {
    return query("SELECT * FROM HoleTypeUnitMeasure", c -> new HoleTypeUnitMeasure(nullableInt(c, "iD"), text(c, "name")));
  }

  @Override
  public List<MaterialUnitMeasure> getMaterialUnitMeasure() {
    return query("SELECT * FROM MaterialUnitMeasure", c -> new MaterialUnitMeasure(nullableInt(c, "iD"), text(c, "name")));
  }

  @Override
  public List<FireRatingMaster> getFireRating() {
    return query("SELECT * FROM FireRatingMaster", c -> new FireRatingMaster(nullableBool(c, "isDeleted"), nullableInt(c, "fireRatingValue"), nullableInt(c, "fireRatingId")));
  }

  @Override
  public void saveFireRatingMaster(final List<FireRatingMaster> fireRatingList) {
    insertAll(__insertionAdapterOfFireRatingMaster, fireRatingList);
  }

  @Override
  public void saveMaterialMaster(final List<MaterialMasterDto> materialMasterDtos) {
    insertAll(__insertionAdapterOfMaterialMasterDto, materialMasterDtos);
  }

  @Override
  public List<MaterialMasterDto> getMaterialMaster() {
    return query("SELECT * FROM MaterialMaster", c -> new MaterialMasterDto(nullableInt(c, "MaterialId"), nullableBool(c, "IsDeleted"), nullableInt(c, "UnitMeasure"), text(c, "ProductCode")));
  }

  @Override
  public void saveHoleTypeUnitMeasure(final List<HoleTypeUnitMeasure> holeTypeUnitMeasures) {
    insertAll(__insertionAdapterOfHoleTypeUnitMeasure, holeTypeUnitMeasures);
  }

  @Override
  public void saveMaterialUnitMeasure(final List<MaterialUnitMeasure> materialUnitMeasures) {
    insertAll(__insertionAdapterOfMaterialUnitMeasure, materialUnitMeasures);
  }

  @Override
  public void saveHoleTypeMaster(final List<HoleTypeMaster> holeTypeMasters) {
    insertAll(__insertionAdapterOfHoleTypeMaster, holeTypeMasters);
  }

  @Override
  public List<HoleTypeMaster> getHoleTypeMaster() {
    return query("SELECT * FROM HoleTypeMaster", c -> new HoleTypeMaster(nullableBool(c, "isDeleted"), nullableInt(c, "unitMeasure"), text(c, "holeTitle"), nullableInt(c, "holeTypeId")));
  }

  @Override
  public ListInstallationGuide getInstallationGuideByCode(final String installationCode, final int projectId) {
    return queryFirst("SELECT * FROM ListInstallationGuide WHERE installationCode = ? AND isDeleted = 0 AND projectId = ?", SyncDao_Impl::readGuide, installationCode, projectId);
  }

  /** The guides of the lite package (installationType 2). */
  @Override
  public List<ListInstallationGuide> getGlobalInstallationGuide() {
    return query("SELECT * FROM ListInstallationGuide WHERE isDeleted = 0 AND installationType = ?", SyncDao_Impl::readGuide, 2);
  }

  @Override
  public List<ListInstallationGuide> getInstallationDocumentAssigned(final String installationCode) {
    return query("SELECT * FROM ListInstallationGuide WHERE installationCode = ? AND isDeleted = 0", SyncDao_Impl::readGuide, installationCode);
  }

  @Override
  public List<ListInstallationGuide> getInstallationGuide() {
    return query("SELECT * FROM ListInstallationGuide", SyncDao_Impl::readGuide);
  }

  @Override
  public void saveClients(final List<Client> clients) {
    insertAll(__insertionAdapterOfClient, clients);
  }

  @Override
  public LiveData<List<Client>> getClients() {
    return __db.getInvalidationTracker().createLiveData(new String[]{"Client"}, false, new Callable<List<Client>>() {
      @Override
      public List<Client> call() {
        return getAllClients();
      }
    });
  }

  @Override
  public List<Client> getAllClients() {
    return query("SELECT * FROM Client WHERE IsDeleted = 0", SyncDao_Impl::readClient);
  }

  @Override
  public long getLastPinId() {
    return queryLong("SELECT MAX(LocalId) FROM Pin");
  }

  @Override
  public List<ProjectModel> getProjects() {
    return query("SELECT * FROM Project WHERE IsDeleted = 0 ORDER BY ProjectId", this::readProject);
  }

  @Override
  public List<CompanyModel> getCompanyList() {
    return query("SELECT * FROM Company", c -> new CompanyModel(integer(c, "CompanyID"), text(c, "CompanyName"), text(c, "SubDomain")));
  }

  @Override
  public DrawingModel getDrawingByID(final Long drawingId) {
    return queryFirst("SELECT * FROM Drawing WHERE drawingId = ?", this::readDrawing, drawingId);
  }

  /** True while a MigrationTable row still waits for the 3 to 4 migration. */
  @Override
  public boolean getMigrationStatus() {
    return queryLong("SELECT EXISTS(SELECT 1 FROM MigrationTable WHERE IFNULL(isMigrate3to4, 0) = 0)") != 0;
  }

  @Override
  public void updateMigrationStatus() {
    execute("UPDATE MigrationTable SET isMigrate3to4 = 1");
  }

  @Override
  public TimeStamp getTimeStamp(final String tableName) {
    return queryFirst("SELECT * FROM TimeStamp WHERE TableName = ?", SyncDao_Impl::readTimeStamp, tableName);
  }

  @Override
  public List<TimeStamp> getTimeStamps() {
    return query("SELECT * FROM TimeStamp", SyncDao_Impl::readTimeStamp);
  }

  @Override
  public void updateTimeStamp(final TimeStamp timeStamp) {
    insert(__insertionAdapterOfTimeStamp, timeStamp);
  }
}
