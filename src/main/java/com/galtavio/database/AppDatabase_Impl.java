/*
 * Room database implementation that creates, drops, validates and empties 22 SQLite tables and
 * hands out DAO objects bound to this database. createOpenHelper wires a RoomOpenHelper whose
 * delegate holds the schema at version 4: createAllTables builds a fresh file, dropAllTables
 * serves destructive migration, onValidateSchema checks each live table against the expected
 * shape, and onOpen stores the opened database and starts invalidation tracking.
 * createInvalidationTracker names the same 22 tables so observed queries refresh when any of them
 * change, and clearAllTables deletes every row in one transaction. Eleven accessors each build
 * their DAO lazily and then reuse it, all locking on this instance. The table list appears in five
 * places and the identity hash string in two, so a schema change must touch all of them together.
 */
package com.galtavio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galtavio.add_pin.AddPinDao;
import com.galtavio.add_pin.AddPinDao_Impl;
import com.galtavio.add_pin.AuditDao;
import com.galtavio.add_pin.AuditDao_Impl;
import com.galtavio.base.BaseObserverDao;
import com.galtavio.base.BaseObserverDao_Impl;
import com.galtavio.database.client.DrawingDao;
import com.galtavio.database.client.DrawingDao_Impl;
import com.galtavio.database.client.ProjectDao;
import com.galtavio.database.client.ProjectDao_Impl;
import com.galtavio.database.pin.LocationAndPinDao;
import com.galtavio.database.pin.LocationAndPinDao_Impl;
import com.galtavio.database.pin.PinDao;
import com.galtavio.database.pin.PinDao_Impl;
import com.galtavio.database.signature.SignatureDao;
import com.galtavio.database.signature.SignatureDao_Impl;
import com.galtavio.login.LoginDao;
import com.galtavio.login.LoginDao_Impl;
import com.galtavio.sync.SyncDao;
import com.galtavio.sync.SyncDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase that fills in the abstract hooks RoomDatabase needs (open
 * helper, invalidation tracker, clearing) and the DAO getters AppDatabase declares. Each getter
 * pairs with one volatile field below and returns the same DAO instance on every call once it
 * exists.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Starts null and is set at most once by syncDao(); volatile lets the unlocked first read in the
   * accessor see a fully built SyncDao_Impl published by another thread. The ten fields that
   * follow use the same rule with their own accessors.
   */
  private volatile SyncDao _syncDao;

  private volatile LoginDao _loginDao;

  private volatile ProjectDao _projectDao;

  private volatile DrawingDao _drawingDao;

  private volatile AddPinDao _addPinDao;

  private volatile PinDao _pinDao;

  private volatile LocationAndPinDao _locationAndPinDao;

  private volatile AuditDao _auditDao;

  private volatile BaseObserverDao _baseObserverDao;

  private volatile SignatureDao _signatureDao;

  /**
   * Filled only by deleteDao(); DeleteDao and DeleteDao_Impl are referenced without an import, so
   * they resolve from this class's own package.
   */
  private volatile DeleteDao _deleteDao;

  /**
   * RoomDatabase calls this while initializing to get the helper that opens the file; every schema
   * hook used on create, open, upgrade and validation lives in the anonymous delegate built here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the Delegate is the schema version; when the file on disk has a lower
    // version, RoomOpenHelper looks for migrations and then checks the result with
    // onValidateSchema, and when the file is new it calls createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new database file, and after dropAllTables during a destructive migration.
      // Each CREATE uses IF NOT EXISTS, so rerunning it against tables that already exist leaves
      // them and their rows untouched. Column names are backtick-quoted so that mixed-case names
      // and words SQLite treats as keywords, such as `Range`, `action` and `Value`, parse as plain
      // identifiers.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // No column here is NOT NULL; CompanyUserId is an INTEGER PRIMARY KEY, so it aliases the
        // rowid and an insert with a null CompanyUserId gets the next rowid assigned by SQLite
        // instead of storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OperativeDto` (`UserName` TEXT, `CompanyId` INTEGER, `FirstName` TEXT, `AccessToken` TEXT, `CompanyUserId` INTEGER, `LastName` TEXT, `RoleId` INTEGER, `Logo` TEXT, PRIMARY KEY(`CompanyUserId`))");
        // Every column is NOT NULL; IsArchived and IsDeleted are INTEGER columns, so any boolean
        // values written here are stored as 0 or 1 by whatever maps them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`ClientId` INTEGER NOT NULL, `ClientName` TEXT NOT NULL, `IsArchived` INTEGER NOT NULL, `IsDeleted` INTEGER NOT NULL, PRIMARY KEY(`ClientId`))");
        // Ten NOT NULL columns keyed by DocumentId; ProjectID is an INTEGER here while the Project
        // table below keys on a TEXT ProjectId, so values moving between them cross column types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`DocumentId` INTEGER NOT NULL, `DrawingName` TEXT NOT NULL, `ProjectID` INTEGER NOT NULL, `IsDeleted` INTEGER NOT NULL, `DocumentName` TEXT NOT NULL, `DrawingStatusID` INTEGER NOT NULL, `DocType` INTEGER NOT NULL, `ProjectDocumentURL` TEXT NOT NULL, `DrawingResolution` TEXT NOT NULL, `Suffix` TEXT NOT NULL, PRIMARY KEY(`DocumentId`))");
        // ProjectId is a TEXT primary key with NOT NULL, so each row needs a non-null string key
        // and a second insert with the same key conflicts. Lat, Long and Range are REAL and NOT
        // NULL; SiteName, timeStamp, MethodDocument and ListInstallationGuide are the only
        // nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Project` (`ProjectId` TEXT NOT NULL, `SiteName` TEXT, `ClientId` TEXT NOT NULL, `ProjectNumber` TEXT NOT NULL, `AdditionalProjectNumber` TEXT NOT NULL, `IsArchive` INTEGER NOT NULL, `IsClosed` INTEGER NOT NULL, `IsDeleted` INTEGER NOT NULL, `IsActiveDrawing` INTEGER NOT NULL, `DeletedDrawingids` TEXT NOT NULL, `Lat` REAL NOT NULL, `Long` REAL NOT NULL, `Range` REAL NOT NULL, `TotalRecord` INTEGER NOT NULL, `timeStamp` TEXT, `MethodDocument` TEXT, `ListInstallationGuide` TEXT, PRIMARY KEY(`ProjectId`))");
        // Three NOT NULL columns keyed by the integer CompanyID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`CompanyID` INTEGER NOT NULL, `CompanyName` TEXT NOT NULL, `SubDomain` TEXT NOT NULL, PRIMARY KEY(`CompanyID`))");
        // All four columns are nullable; MaterialId as INTEGER PRIMARY KEY doubles as the rowid,
        // so a null id on insert becomes a generated rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialMaster` (`MaterialId` INTEGER, `IsDeleted` INTEGER, `UnitMeasure` INTEGER, `ProductCode` TEXT, PRIMARY KEY(`MaterialId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Operative` (`OperativeId` INTEGER NOT NULL, `OperativeName` TEXT NOT NULL, PRIMARY KEY(`OperativeId`))");
        // MaterialUnitMeasure and HoleTypeUnitMeasure share this exact two-column layout with the
        // unusually cased key `iD`; SQLite matches identifiers case-insensitively, so queries may
        // spell it differently, but the validation below compares the name as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MaterialUnitMeasure` (`iD` INTEGER, `name` TEXT, PRIMARY KEY(`iD`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HoleTypeUnitMeasure` (`iD` INTEGER, `name` TEXT, PRIMARY KEY(`iD`))");
        // The primary key holeTypeId is declared last, yet it still aliases the rowid because it
        // is an INTEGER PRIMARY KEY; all four columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HoleTypeMaster` (`isDeleted` INTEGER, `unitMeasure` INTEGER, `holeTitle` TEXT, `holeTypeId` INTEGER, PRIMARY KEY(`holeTypeId`))");
        // The key is LocalId, not PinId, and PinId has no UNIQUE constraint or index, so the
        // schema itself accepts two rows with the same PinId. Coordinates, Height, Width and
        // Diameter are stored as TEXT, and IsDeleted here is nullable unlike in PinPhotos.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pin` (`PinId` TEXT NOT NULL, `LocalId` INTEGER NOT NULL, `PinName` TEXT NOT NULL, `IsNew` INTEGER NOT NULL, `OperativeId` INTEGER NOT NULL, `DocumentId` INTEGER NOT NULL, `IsPinComplete` INTEGER NOT NULL, `IsOwner` INTEGER NOT NULL, `CoordinateX` TEXT NOT NULL, `CoordinateY` TEXT NOT NULL, `IsSync` INTEGER NOT NULL, `HoleUnitMeasure` INTEGER NOT NULL, `HoleTitle` TEXT, `HoleTypeId` INTEGER NOT NULL, `Height` TEXT, `Width` TEXT, `IsDeleted` INTEGER, `Diameter` TEXT, `FireRatingId` TEXT, `FireRatingValue` TEXT, `PinIdentifier` TEXT, PRIMARY KEY(`LocalId`))");
        // LocalId uses AUTOINCREMENT, so SQLite records the highest id ever handed out in
        // sqlite_sequence and never reuses a value, even after rows are deleted; Id, PinId,
        // OperativeId and MaterialId are separate NOT NULL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedMaterial` (`Id` INTEGER NOT NULL, `LocalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsDeleted` INTEGER, `UnitMeasure` INTEGER, `ProductCode` TEXT, `Value` TEXT, `PinId` TEXT NOT NULL, `OperativeId` INTEGER NOT NULL, `MaterialId` INTEGER NOT NULL)");
        // Location rows hang off a pin through the TEXT PinId with no foreign key, so deleting a
        // Pin row leaves its Location rows in place. LocalId is the AUTOINCREMENT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`Id` INTEGER NOT NULL, `PinId` TEXT NOT NULL, `LocalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Text` TEXT NOT NULL, `AddedOn` TEXT NOT NULL, `OperativeId` INTEGER NOT NULL, `OperativeName` TEXT NOT NULL)");
        // Same columns as Location in a different order; order does not matter to validation
        // because columns are compared by name through a map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notes` (`Id` INTEGER NOT NULL, `LocalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Text` TEXT NOT NULL, `AddedOn` TEXT NOT NULL, `OperativeId` INTEGER NOT NULL, `OperativeName` TEXT NOT NULL, `PinId` TEXT NOT NULL)");
        // The key is a lower-case `id` with AUTOINCREMENT; timeStamp here is INTEGER NOT NULL,
        // unlike the TEXT timeStamp columns in Project and Drawing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Audit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `text` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        // Links a pin (TEXT pinId) to an audit row (INTEGER auditId) with an isSync flag, all NOT
        // NULL, without any declared foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PinAudit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operation` INTEGER NOT NULL, `auditId` INTEGER NOT NULL, `pinId` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `auditIdentifier` TEXT NOT NULL)");
        // Base64 and Url are both TEXT NOT NULL, so every row must carry a string in each,
        // possibly empty; PhotoIdentifier is the only nullable column. AuditId is TEXT here while
        // Audit.id is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PinPhotos` (`LocalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` INTEGER NOT NULL, `DrawingId` INTEGER NOT NULL, `ProjectId` INTEGER NOT NULL, `OperativeId` INTEGER NOT NULL, `CompanyId` INTEGER NOT NULL, `Base64` TEXT NOT NULL, `Url` TEXT NOT NULL, `IsSync` INTEGER NOT NULL, `AddedOn` TEXT NOT NULL, `PinId` TEXT NOT NULL, `IsDeleted` INTEGER NOT NULL, `AuditId` TEXT NOT NULL, `PhotoIdentifier` TEXT)");
        // Every column except isNewDataAvailable accepts null, including the primary key
        // drawingId, which as INTEGER PRIMARY KEY becomes a rowid when inserted as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Drawing` (`drawingId` INTEGER, `isDeleted` INTEGER, `isAssigned` INTEGER, `projectId` INTEGER, `drawingName` TEXT, `riskDocument` TEXT, `drawingStatus` INTEGER, `drawingResolution` TEXT, `suffix` TEXT, `documentURL` TEXT, `totalRecord` INTEGER, `clientId` INTEGER, `id` INTEGER, `timeStamp` TEXT, `isNewDataAvailable` INTEGER NOT NULL, PRIMARY KEY(`drawingId`))");
        // fireRatingValue is INTEGER here, while Pin stores FireRatingValue as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FireRatingMaster` (`isDeleted` INTEGER, `fireRatingValue` INTEGER, `fireRatingId` INTEGER, PRIMARY KEY(`fireRatingId`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, which validation below mirrors
        // with notNull false; SQLite still never stores null there because it assigns the rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ListInstallationGuide` (`isDeleted` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `installationCode` TEXT, `projectId` INTEGER, `originalInstallationFileName` TEXT, `installationName` TEXT, `installationType` INTEGER)");
        // Two columns: an AUTOINCREMENT Id and a nullable INTEGER flag column named isMigrate3to4.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MigrationTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isMigrate3to4` INTEGER)");
        // Keyed by an AUTOINCREMENT TimeStampId; TableName has no UNIQUE constraint, so several
        // rows may share one table name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeStamp` (`TimeStampId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TableName` TEXT NOT NULL, `LastUpdatedTime` TEXT NOT NULL)");
        // Room's bookkeeping table is created without backticks or IF NOT EXISTS guards on its
        // columns and is not listed in dropAllTables, clearAllTables or the invalidation tracker,
        // so it survives both drops and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single row whose identity_hash must
        // equal the first string passed to RoomOpenHelper below; when the database is opened
        // later, RoomOpenHelper compares the stored value with that string and refuses to open on
        // a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc66265139a427ec7732956af659c8fb')");
      }

      // Used by Room when it falls back to destructive migration: all 22 tables go first, then the
      // registered callbacks hear about it, and Room then calls createAllTables to rebuild an
      // empty schema. Every row in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `OperativeDto`");
        _db.execSQL("DROP TABLE IF EXISTS `Client`");
        _db.execSQL("DROP TABLE IF EXISTS `Document`");
        _db.execSQL("DROP TABLE IF EXISTS `Project`");
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        _db.execSQL("DROP TABLE IF EXISTS `MaterialMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `Operative`");
        _db.execSQL("DROP TABLE IF EXISTS `MaterialUnitMeasure`");
        _db.execSQL("DROP TABLE IF EXISTS `HoleTypeUnitMeasure`");
        _db.execSQL("DROP TABLE IF EXISTS `HoleTypeMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `Pin`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedMaterial`");
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `Notes`");
        _db.execSQL("DROP TABLE IF EXISTS `Audit`");
        _db.execSQL("DROP TABLE IF EXISTS `PinAudit`");
        _db.execSQL("DROP TABLE IF EXISTS `PinPhotos`");
        _db.execSQL("DROP TABLE IF EXISTS `Drawing`");
        _db.execSQL("DROP TABLE IF EXISTS `FireRatingMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `ListInstallationGuide`");
        _db.execSQL("DROP TABLE IF EXISTS `MigrationTable`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeStamp`");
        // mCallbacks is the list of RoomDatabase.Callback objects from the builder and may be null
        // when none were added, hence the guard; the indexed loop visits them in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new file; it only forwards to each registered
      // callback's onCreate, in list order, with the same database handle.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after creation or migration and validation have
      // finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle in RoomDatabase before anything else, so the tracker setup on the
        // next line and any callback that reaches back into this database see an open connection.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection; it comes before the
        // user callbacks so that writes those callbacks make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; DBUtil.dropFtsSyncTriggers removes Room's full-text-search
      // content sync triggers, and no FTS table appears in this schema, which is why onPostMigrate
      // has nothing to recreate.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the 22 tables one by one, in the same order createAllTables builds them, and
      // returns a failed ValidationResult at the first mismatch, so later tables are not examined.
      // RoomOpenHelper treats a failure as a broken migration and refuses to open the database,
      // showing the message built here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 8 matches the eight columns added below; it only sizes the map and has no
        // effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsOperativeDto = new HashMap<String, TableInfo.Column>(8);
        // TableInfo.Column takes the column name, declared type, notNull flag, 1-based primary key
        // position (0 for none), default value and origin; Room compares the type by SQLite
        // affinity, so "TEXT" must stay a type with TEXT affinity.
        _columnsOperativeDto.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeDto.put("CompanyId", new TableInfo.Column("CompanyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeDto.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeDto.put("AccessToken", new TableInfo.Column("AccessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks CompanyUserId as the only key column; a composite key would number its
        // columns 1, 2 and so on. notNull is false because the CREATE statement omits NOT NULL on
        // this key.
        _columnsOperativeDto.put("CompanyUserId", new TableInfo.Column("CompanyUserId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeDto.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeDto.put("RoleId", new TableInfo.Column("RoleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperativeDto.put("Logo", new TableInfo.Column("Logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table in this schema declares foreign keys or indices;
        // adding either to an entity means listing it here and in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperativeDto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperativeDto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperativeDto = new TableInfo("OperativeDto", _columnsOperativeDto, _foreignKeysOperativeDto, _indicesOperativeDto);
        final TableInfo _existingOperativeDto = TableInfo.read(_db, "OperativeDto");
        // equals compares table name, columns by name, affinity, nullability and key position,
        // plus the foreign key and index sets; the message that follows names the table and its
        // entity class, then prints the expected and found layouts.
        if (! _infoOperativeDto.equals(_existingOperativeDto)) {
          return new RoomOpenHelper.ValidationResult(false, "OperativeDto(com.galtavio.database.user.OperativeDto).\n"
                  + " Expected:\n" + _infoOperativeDto + "\n"
                  + " Found:\n" + _existingOperativeDto);
        }
        // Four columns, all notNull true; only ClientId has primary key position 1, matching the
        // Client CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(4);
        _columnsClient.put("ClientId", new TableInfo.Column("ClientId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("ClientName", new TableInfo.Column("ClientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("IsArchived", new TableInfo.Column("IsArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("Client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "Client");
        if (! _infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "Client(com.galtavio.database.client.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        // Ten expected columns; DocumentId is key position 1 and every column is notNull true, so
        // a column made nullable by a migration would fail here.
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(10);
        _columnsDocument.put("DocumentId", new TableInfo.Column("DocumentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("DrawingName", new TableInfo.Column("DrawingName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("ProjectID", new TableInfo.Column("ProjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("DocumentName", new TableInfo.Column("DocumentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("DrawingStatusID", new TableInfo.Column("DrawingStatusID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("DocType", new TableInfo.Column("DocType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("ProjectDocumentURL", new TableInfo.Column("ProjectDocumentURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("DrawingResolution", new TableInfo.Column("DrawingResolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("Suffix", new TableInfo.Column("Suffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(_db, "Document");
        if (! _infoDocument.equals(_existingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "Document(com.galtavio.database.client.DocumentModel).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        // Seventeen columns; ProjectId is the TEXT key at position 1, and only SiteName,
        // timeStamp, MethodDocument and ListInstallationGuide are expected nullable, exactly the
        // four without NOT NULL in the CREATE.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(17);
        _columnsProject.put("ProjectId", new TableInfo.Column("ProjectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("SiteName", new TableInfo.Column("SiteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("ClientId", new TableInfo.Column("ClientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("ProjectNumber", new TableInfo.Column("ProjectNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("AdditionalProjectNumber", new TableInfo.Column("AdditionalProjectNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("IsArchive", new TableInfo.Column("IsArchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("IsClosed", new TableInfo.Column("IsClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("IsActiveDrawing", new TableInfo.Column("IsActiveDrawing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("DeletedDrawingids", new TableInfo.Column("DeletedDrawingids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("Lat", new TableInfo.Column("Lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("Long", new TableInfo.Column("Long", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("Range", new TableInfo.Column("Range", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("TotalRecord", new TableInfo.Column("TotalRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("MethodDocument", new TableInfo.Column("MethodDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("ListInstallationGuide", new TableInfo.Column("ListInstallationGuide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "Project");
        if (! _infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "Project(com.galtavio.database.client.ProjectModel).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // Three NOT NULL columns with CompanyID as the key.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(3);
        _columnsCompany.put("CompanyID", new TableInfo.Column("CompanyID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("CompanyName", new TableInfo.Column("CompanyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("SubDomain", new TableInfo.Column("SubDomain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "Company(com.galtavio.database.company.CompanyModel).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Four nullable columns; MaterialId carries key position 1 while notNull stays false,
        // matching its CREATE without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMaterialMaster = new HashMap<String, TableInfo.Column>(4);
        _columnsMaterialMaster.put("MaterialId", new TableInfo.Column("MaterialId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialMaster.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialMaster.put("UnitMeasure", new TableInfo.Column("UnitMeasure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialMaster.put("ProductCode", new TableInfo.Column("ProductCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialMaster = new TableInfo("MaterialMaster", _columnsMaterialMaster, _foreignKeysMaterialMaster, _indicesMaterialMaster);
        final TableInfo _existingMaterialMaster = TableInfo.read(_db, "MaterialMaster");
        if (! _infoMaterialMaster.equals(_existingMaterialMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "MaterialMaster(com.galtavio.database.masterdata.MaterialMasterDto).\n"
                  + " Expected:\n" + _infoMaterialMaster + "\n"
                  + " Found:\n" + _existingMaterialMaster);
        }
        // Two NOT NULL columns keyed by OperativeId.
        final HashMap<String, TableInfo.Column> _columnsOperative = new HashMap<String, TableInfo.Column>(2);
        _columnsOperative.put("OperativeId", new TableInfo.Column("OperativeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperative.put("OperativeName", new TableInfo.Column("OperativeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperative = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperative = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperative = new TableInfo("Operative", _columnsOperative, _foreignKeysOperative, _indicesOperative);
        final TableInfo _existingOperative = TableInfo.read(_db, "Operative");
        if (! _infoOperative.equals(_existingOperative)) {
          return new RoomOpenHelper.ValidationResult(false, "Operative(com.galtavio.database.operative.OperativeModel).\n"
                  + " Expected:\n" + _infoOperative + "\n"
                  + " Found:\n" + _existingOperative);
        }
        // The map key and column name must both be "iD" as spelled in the CREATE statement, since
        // lookups in this map are case-sensitive Java strings.
        final HashMap<String, TableInfo.Column> _columnsMaterialUnitMeasure = new HashMap<String, TableInfo.Column>(2);
        _columnsMaterialUnitMeasure.put("iD", new TableInfo.Column("iD", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMaterialUnitMeasure.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterialUnitMeasure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterialUnitMeasure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterialUnitMeasure = new TableInfo("MaterialUnitMeasure", _columnsMaterialUnitMeasure, _foreignKeysMaterialUnitMeasure, _indicesMaterialUnitMeasure);
        final TableInfo _existingMaterialUnitMeasure = TableInfo.read(_db, "MaterialUnitMeasure");
        if (! _infoMaterialUnitMeasure.equals(_existingMaterialUnitMeasure)) {
          return new RoomOpenHelper.ValidationResult(false, "MaterialUnitMeasure(com.galtavio.database.masterdata.MaterialUnitMeasure).\n"
                  + " Expected:\n" + _infoMaterialUnitMeasure + "\n"
                  + " Found:\n" + _existingMaterialUnitMeasure);
        }
        // Same two-column expectation as MaterialUnitMeasure, checked against its own table name.
        final HashMap<String, TableInfo.Column> _columnsHoleTypeUnitMeasure = new HashMap<String, TableInfo.Column>(2);
        _columnsHoleTypeUnitMeasure.put("iD", new TableInfo.Column("iD", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleTypeUnitMeasure.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoleTypeUnitMeasure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoleTypeUnitMeasure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoleTypeUnitMeasure = new TableInfo("HoleTypeUnitMeasure", _columnsHoleTypeUnitMeasure, _foreignKeysHoleTypeUnitMeasure, _indicesHoleTypeUnitMeasure);
        final TableInfo _existingHoleTypeUnitMeasure = TableInfo.read(_db, "HoleTypeUnitMeasure");
        if (! _infoHoleTypeUnitMeasure.equals(_existingHoleTypeUnitMeasure)) {
          return new RoomOpenHelper.ValidationResult(false, "HoleTypeUnitMeasure(com.galtavio.database.masterdata.HoleTypeUnitMeasure).\n"
                  + " Expected:\n" + _infoHoleTypeUnitMeasure + "\n"
                  + " Found:\n" + _existingHoleTypeUnitMeasure);
        }
        // holeTypeId has key position 1 even though it is inserted last here; HashMap ordering
        // plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsHoleTypeMaster = new HashMap<String, TableInfo.Column>(4);
        _columnsHoleTypeMaster.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleTypeMaster.put("unitMeasure", new TableInfo.Column("unitMeasure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleTypeMaster.put("holeTitle", new TableInfo.Column("holeTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleTypeMaster.put("holeTypeId", new TableInfo.Column("holeTypeId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoleTypeMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoleTypeMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoleTypeMaster = new TableInfo("HoleTypeMaster", _columnsHoleTypeMaster, _foreignKeysHoleTypeMaster, _indicesHoleTypeMaster);
        final TableInfo _existingHoleTypeMaster = TableInfo.read(_db, "HoleTypeMaster");
        if (! _infoHoleTypeMaster.equals(_existingHoleTypeMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "HoleTypeMaster(com.galtavio.database.masterdata.HoleTypeMaster).\n"
                  + " Expected:\n" + _infoHoleTypeMaster + "\n"
                  + " Found:\n" + _existingHoleTypeMaster);
        }
        // Twenty-one columns; LocalId is key position 1 and PinId is an ordinary NOT NULL column
        // with position 0. Counting the flags: 13 columns are notNull true and 8 (HoleTitle,
        // Height, Width, IsDeleted, Diameter, FireRatingId, FireRatingValue, PinIdentifier) are
        // false.
        final HashMap<String, TableInfo.Column> _columnsPin = new HashMap<String, TableInfo.Column>(21);
        _columnsPin.put("PinId", new TableInfo.Column("PinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("LocalId", new TableInfo.Column("LocalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("PinName", new TableInfo.Column("PinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("IsNew", new TableInfo.Column("IsNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("OperativeId", new TableInfo.Column("OperativeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("DocumentId", new TableInfo.Column("DocumentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("IsPinComplete", new TableInfo.Column("IsPinComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("IsOwner", new TableInfo.Column("IsOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("CoordinateX", new TableInfo.Column("CoordinateX", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("CoordinateY", new TableInfo.Column("CoordinateY", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("HoleUnitMeasure", new TableInfo.Column("HoleUnitMeasure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("HoleTitle", new TableInfo.Column("HoleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("HoleTypeId", new TableInfo.Column("HoleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("Height", new TableInfo.Column("Height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("Width", new TableInfo.Column("Width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("Diameter", new TableInfo.Column("Diameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("FireRatingId", new TableInfo.Column("FireRatingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("FireRatingValue", new TableInfo.Column("FireRatingValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("PinIdentifier", new TableInfo.Column("PinIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPin = new TableInfo("Pin", _columnsPin, _foreignKeysPin, _indicesPin);
        final TableInfo _existingPin = TableInfo.read(_db, "Pin");
        if (! _infoPin.equals(_existingPin)) {
          return new RoomOpenHelper.ValidationResult(false, "Pin(com.galtavio.database.pin.PinModel).\n"
                  + " Expected:\n" + _infoPin + "\n"
                  + " Found:\n" + _existingPin);
        }
        // Nine columns; Value, IsDeleted, UnitMeasure and ProductCode are nullable and LocalId is
        // the key, notNull true because its CREATE spells out NOT NULL after AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsSelectedMaterial = new HashMap<String, TableInfo.Column>(9);
        _columnsSelectedMaterial.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("LocalId", new TableInfo.Column("LocalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("UnitMeasure", new TableInfo.Column("UnitMeasure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("ProductCode", new TableInfo.Column("ProductCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("PinId", new TableInfo.Column("PinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("OperativeId", new TableInfo.Column("OperativeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMaterial.put("MaterialId", new TableInfo.Column("MaterialId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedMaterial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedMaterial = new TableInfo("SelectedMaterial", _columnsSelectedMaterial, _foreignKeysSelectedMaterial, _indicesSelectedMaterial);
        final TableInfo _existingSelectedMaterial = TableInfo.read(_db, "SelectedMaterial");
        if (! _infoSelectedMaterial.equals(_existingSelectedMaterial)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedMaterial(com.galtavio.database.pin.SelectedMaterialDto).\n"
                  + " Expected:\n" + _infoSelectedMaterial + "\n"
                  + " Found:\n" + _existingSelectedMaterial);
        }
        // Seven NOT NULL columns; LocalId is key position 1, and the AUTOINCREMENT keyword itself
        // is not part of what this comparison checks.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsLocation.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("PinId", new TableInfo.Column("PinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("LocalId", new TableInfo.Column("LocalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("Text", new TableInfo.Column("Text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("OperativeId", new TableInfo.Column("OperativeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("OperativeName", new TableInfo.Column("OperativeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        if (! _infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(com.galtavio.database.pin.LocationModel).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Same seven columns as Location, compared under the table name Notes.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(7);
        _columnsNotes.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("LocalId", new TableInfo.Column("LocalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("Text", new TableInfo.Column("Text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("OperativeId", new TableInfo.Column("OperativeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("OperativeName", new TableInfo.Column("OperativeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("PinId", new TableInfo.Column("PinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("Notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "Notes");
        if (! _infoNotes.equals(_existingNotes)) {
          return new RoomOpenHelper.ValidationResult(false, "Notes(com.galtavio.database.pin.NotesModel).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // Seven NOT NULL columns with lower-case id as the key; timeStamp is expected as INTEGER
        // affinity here.
        final HashMap<String, TableInfo.Column> _columnsAudit = new HashMap<String, TableInfo.Column>(7);
        _columnsAudit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudit.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudit.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudit.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudit.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudit.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudit.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudit = new TableInfo("Audit", _columnsAudit, _foreignKeysAudit, _indicesAudit);
        final TableInfo _existingAudit = TableInfo.read(_db, "Audit");
        if (! _infoAudit.equals(_existingAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "Audit(com.galtavio.database.audit.AuditDto).\n"
                  + " Expected:\n" + _infoAudit + "\n"
                  + " Found:\n" + _existingAudit);
        }
        // Seven NOT NULL columns keyed by id; pinId is expected with TEXT affinity and auditId
        // with INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPinAudit = new HashMap<String, TableInfo.Column>(7);
        _columnsPinAudit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAudit.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAudit.put("auditId", new TableInfo.Column("auditId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAudit.put("pinId", new TableInfo.Column("pinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAudit.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAudit.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAudit.put("auditIdentifier", new TableInfo.Column("auditIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinAudit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinAudit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinAudit = new TableInfo("PinAudit", _columnsPinAudit, _foreignKeysPinAudit, _indicesPinAudit);
        final TableInfo _existingPinAudit = TableInfo.read(_db, "PinAudit");
        if (! _infoPinAudit.equals(_existingPinAudit)) {
          return new RoomOpenHelper.ValidationResult(false, "PinAudit(com.galtavio.database.audit.AuditParentDto).\n"
                  + " Expected:\n" + _infoPinAudit + "\n"
                  + " Found:\n" + _existingPinAudit);
        }
        // Fourteen columns keyed by LocalId; only PhotoIdentifier is expected nullable, so
        // thirteen carry notNull true.
        final HashMap<String, TableInfo.Column> _columnsPinPhotos = new HashMap<String, TableInfo.Column>(14);
        _columnsPinPhotos.put("LocalId", new TableInfo.Column("LocalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("DrawingId", new TableInfo.Column("DrawingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("ProjectId", new TableInfo.Column("ProjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("OperativeId", new TableInfo.Column("OperativeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("CompanyId", new TableInfo.Column("CompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("Base64", new TableInfo.Column("Base64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("Url", new TableInfo.Column("Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("AddedOn", new TableInfo.Column("AddedOn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("PinId", new TableInfo.Column("PinId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("IsDeleted", new TableInfo.Column("IsDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("AuditId", new TableInfo.Column("AuditId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinPhotos.put("PhotoIdentifier", new TableInfo.Column("PhotoIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinPhotos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinPhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinPhotos = new TableInfo("PinPhotos", _columnsPinPhotos, _foreignKeysPinPhotos, _indicesPinPhotos);
        final TableInfo _existingPinPhotos = TableInfo.read(_db, "PinPhotos");
        if (! _infoPinPhotos.equals(_existingPinPhotos)) {
          return new RoomOpenHelper.ValidationResult(false, "PinPhotos(com.galtavio.database.pin.PhotosModel).\n"
                  + " Expected:\n" + _infoPinPhotos + "\n"
                  + " Found:\n" + _existingPinPhotos);
        }
        // Fifteen columns; drawingId is key position 1 with notNull false, and every other column
        // is nullable except the one below.
        final HashMap<String, TableInfo.Column> _columnsDrawing = new HashMap<String, TableInfo.Column>(15);
        _columnsDrawing.put("drawingId", new TableInfo.Column("drawingId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("isAssigned", new TableInfo.Column("isAssigned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("projectId", new TableInfo.Column("projectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("drawingName", new TableInfo.Column("drawingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("riskDocument", new TableInfo.Column("riskDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("drawingStatus", new TableInfo.Column("drawingStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("drawingResolution", new TableInfo.Column("drawingResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("suffix", new TableInfo.Column("suffix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("documentURL", new TableInfo.Column("documentURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("totalRecord", new TableInfo.Column("totalRecord", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("clientId", new TableInfo.Column("clientId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawing.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The single notNull true column in Drawing; a database where isNewDataAvailable still
        // accepts null fails validation.
        _columnsDrawing.put("isNewDataAvailable", new TableInfo.Column("isNewDataAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrawing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrawing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrawing = new TableInfo("Drawing", _columnsDrawing, _foreignKeysDrawing, _indicesDrawing);
        final TableInfo _existingDrawing = TableInfo.read(_db, "Drawing");
        if (! _infoDrawing.equals(_existingDrawing)) {
          return new RoomOpenHelper.ValidationResult(false, "Drawing(com.galtavio.database.client.DrawingModel).\n"
                  + " Expected:\n" + _infoDrawing + "\n"
                  + " Found:\n" + _existingDrawing);
        }
        // Three nullable INTEGER columns, with fireRatingId as the key.
        final HashMap<String, TableInfo.Column> _columnsFireRatingMaster = new HashMap<String, TableInfo.Column>(3);
        _columnsFireRatingMaster.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFireRatingMaster.put("fireRatingValue", new TableInfo.Column("fireRatingValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFireRatingMaster.put("fireRatingId", new TableInfo.Column("fireRatingId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFireRatingMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFireRatingMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFireRatingMaster = new TableInfo("FireRatingMaster", _columnsFireRatingMaster, _foreignKeysFireRatingMaster, _indicesFireRatingMaster);
        final TableInfo _existingFireRatingMaster = TableInfo.read(_db, "FireRatingMaster");
        if (! _infoFireRatingMaster.equals(_existingFireRatingMaster)) {
          return new RoomOpenHelper.ValidationResult(false, "FireRatingMaster(com.galtavio.database.masterdata.FireRatingMaster).\n"
                  + " Expected:\n" + _infoFireRatingMaster + "\n"
                  + " Found:\n" + _existingFireRatingMaster);
        }
        // Seven nullable columns; id is key position 1 with notNull false, matching its
        // AUTOINCREMENT declaration without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsListInstallationGuide = new HashMap<String, TableInfo.Column>(7);
        _columnsListInstallationGuide.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListInstallationGuide.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListInstallationGuide.put("installationCode", new TableInfo.Column("installationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListInstallationGuide.put("projectId", new TableInfo.Column("projectId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListInstallationGuide.put("originalInstallationFileName", new TableInfo.Column("originalInstallationFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListInstallationGuide.put("installationName", new TableInfo.Column("installationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListInstallationGuide.put("installationType", new TableInfo.Column("installationType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListInstallationGuide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListInstallationGuide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListInstallationGuide = new TableInfo("ListInstallationGuide", _columnsListInstallationGuide, _foreignKeysListInstallationGuide, _indicesListInstallationGuide);
        final TableInfo _existingListInstallationGuide = TableInfo.read(_db, "ListInstallationGuide");
        if (! _infoListInstallationGuide.equals(_existingListInstallationGuide)) {
          return new RoomOpenHelper.ValidationResult(false, "ListInstallationGuide(com.galtavio.database.client.ListInstallationGuide).\n"
                  + " Expected:\n" + _infoListInstallationGuide + "\n"
                  + " Found:\n" + _existingListInstallationGuide);
        }
        // Id is notNull true and key position 1; isMigrate3to4 is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMigrationTable = new HashMap<String, TableInfo.Column>(2);
        _columnsMigrationTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationTable.put("isMigrate3to4", new TableInfo.Column("isMigrate3to4", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMigrationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMigrationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMigrationTable = new TableInfo("MigrationTable", _columnsMigrationTable, _foreignKeysMigrationTable, _indicesMigrationTable);
        final TableInfo _existingMigrationTable = TableInfo.read(_db, "MigrationTable");
        if (! _infoMigrationTable.equals(_existingMigrationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MigrationTable(com.galtavio.database.user.MigrationTable).\n"
                  + " Expected:\n" + _infoMigrationTable + "\n"
                  + " Found:\n" + _existingMigrationTable);
        }
        // Three NOT NULL columns keyed by TimeStampId; this is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsTimeStamp = new HashMap<String, TableInfo.Column>(3);
        _columnsTimeStamp.put("TimeStampId", new TableInfo.Column("TimeStampId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStamp.put("TableName", new TableInfo.Column("TableName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStamp.put("LastUpdatedTime", new TableInfo.Column("LastUpdatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeStamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeStamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeStamp = new TableInfo("TimeStamp", _columnsTimeStamp, _foreignKeysTimeStamp, _indicesTimeStamp);
        final TableInfo _existingTimeStamp = TableInfo.read(_db, "TimeStamp");
        if (! _infoTimeStamp.equals(_existingTimeStamp)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeStamp(com.galtavio.database.timestamp.TimeStamp).\n"
                  + " Expected:\n" + _infoTimeStamp + "\n"
                  + " Found:\n" + _existingTimeStamp);
        }
        // Reached only when all 22 comparisons matched; null is passed as the message because
        // there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty; with no FTS tables there are no sync triggers to restore after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fc66265139a427ec7732956af659c8fb", "3403033a6ec0b19b2fbd2f8220fe8bd5");
    // Combines the app context, the database name from the builder and the RoomOpenHelper
    // callback; a null name gives an in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the same callback works with whichever
    // SupportSQLiteOpenHelper implementation was supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that tells observed queries when their tables change; only tables named
   * here raise such notifications, so a new table left off this list would never refresh its
   * observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS tables whose shadow tables need mapping and no views
    // whose base tables need listing.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same 22 tables as createAllTables, in the same order; the tracker keeps per-table change
    // state for each of them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OperativeDto","Client","Document","Project","Company","MaterialMaster","Operative","MaterialUnitMeasure","HoleTypeUnitMeasure","HoleTypeMaster","Pin","SelectedMaterial","Location","Notes","Audit","PinAudit","PinPhotos","Drawing","FireRatingMaster","ListInstallationGuide","MigrationTable","TimeStamp");
  }

  /**
   * Deletes every row from all 22 tables while keeping the schema. With 22 statements inside one
   * transaction, a failure in any DELETE skips setTransactionSuccessful, so endTransaction rolls
   * back every delete made so far and the exception still propagates after the finally block.
   */
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below block on disk work.
    super.assertNotMainThread();
    // Takes the writable handle directly; the transaction itself goes through the RoomDatabase
    // methods so the invalidation tracker is involved.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase.beginTransaction prepares the invalidation tracker before starting the SQLite
      // transaction, so the deletes are recorded as changes to observers.
      super.beginTransaction();
      // No foreign keys exist in this schema, so the delete order carries no constraint. DELETE
      // keeps the sqlite_sequence entries of the AUTOINCREMENT tables, so after a clear, new
      // LocalId or id values continue above the highest one used before rather than restarting at
      // 1.
      _db.execSQL("DELETE FROM `OperativeDto`");
      _db.execSQL("DELETE FROM `Client`");
      _db.execSQL("DELETE FROM `Document`");
      _db.execSQL("DELETE FROM `Project`");
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `MaterialMaster`");
      _db.execSQL("DELETE FROM `Operative`");
      _db.execSQL("DELETE FROM `MaterialUnitMeasure`");
      _db.execSQL("DELETE FROM `HoleTypeUnitMeasure`");
      _db.execSQL("DELETE FROM `HoleTypeMaster`");
      _db.execSQL("DELETE FROM `Pin`");
      _db.execSQL("DELETE FROM `SelectedMaterial`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Notes`");
      _db.execSQL("DELETE FROM `Audit`");
      _db.execSQL("DELETE FROM `PinAudit`");
      _db.execSQL("DELETE FROM `PinPhotos`");
      _db.execSQL("DELETE FROM `Drawing`");
      _db.execSQL("DELETE FROM `FireRatingMaster`");
      _db.execSQL("DELETE FROM `ListInstallationGuide`");
      _db.execSQL("DELETE FROM `MigrationTable`");
      _db.execSQL("DELETE FROM `TimeStamp`");
      // Marks the transaction for commit; it is reached only when all 22 deletes succeeded.
      super.setTransactionSuccessful();
    } finally {
      // RoomDatabase.endTransaction commits or rolls back, and when no outer transaction remains
      // it schedules the tracker refresh that notifies observers of the cleared tables.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; when clearAllTables was called within an outer
      // transaction, endTransaction only closed the inner level, inTransaction stays true and the
      // VACUUM is skipped. Otherwise VACUUM rebuilds the file to release the pages freed by the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. Example: two threads call syncDao() while the field is null;
   * both pass the unlocked check, one enters the lock and builds SyncDao_Impl, the other then
   * enters, finds the field set and returns that same instance.
   */
  @Override
  public SyncDao syncDao() {
    // Unlocked fast path once the DAO exists; safe to read without the lock only because the field
    // is volatile.
    if (_syncDao != null) {
      return _syncDao;
    } else {
      // Locks on the database object itself, so all eleven accessors share one monitor, and a
      // first call to one DAO briefly waits if another DAO is being created.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the unlocked check and acquiring the monitor.
        if(_syncDao == null) {
          _syncDao = new SyncDao_Impl(this);
        }
        return _syncDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, building LoginDao_Impl with this database on the first call
   * only.
   */
  @Override
  public LoginDao loginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  /**
   * Builds ProjectDao_Impl once under the shared lock; later calls take the unlocked fast path.
   */
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  /**
   * Returns the one DrawingDao_Impl for this database, creating it on first use.
   */
  @Override
  public DrawingDao drawingDao() {
    if (_drawingDao != null) {
      return _drawingDao;
    } else {
      synchronized(this) {
        if(_drawingDao == null) {
          _drawingDao = new DrawingDao_Impl(this);
        }
        return _drawingDao;
      }
    }
  }

  /**
   * AddPinDao_Impl lives in another package but is built the same way, receiving this database on
   * first use.
   */
  @Override
  public AddPinDao addPinDao() {
    if (_addPinDao != null) {
      return _addPinDao;
    } else {
      synchronized(this) {
        if(_addPinDao == null) {
          _addPinDao = new AddPinDao_Impl(this);
        }
        return _addPinDao;
      }
    }
  }

  /**
   * Creates PinDao_Impl on first call; every later call, from any thread, gets the same object.
   */
  @Override
  public PinDao pinDao() {
    if (_pinDao != null) {
      return _pinDao;
    } else {
      synchronized(this) {
        if(_pinDao == null) {
          _pinDao = new PinDao_Impl(this);
        }
        return _pinDao;
      }
    }
  }

  /**
   * Same double-checked pattern for LocationAndPinDao_Impl.
   */
  @Override
  public LocationAndPinDao locationAndPinDao() {
    if (_locationAndPinDao != null) {
      return _locationAndPinDao;
    } else {
      synchronized(this) {
        if(_locationAndPinDao == null) {
          _locationAndPinDao = new LocationAndPinDao_Impl(this);
        }
        return _locationAndPinDao;
      }
    }
  }

  /**
   * AuditDao_Impl is created lazily under the shared monitor and then reused.
   */
  @Override
  public AuditDao auditDao() {
    if (_auditDao != null) {
      return _auditDao;
    } else {
      synchronized(this) {
        if(_auditDao == null) {
          _auditDao = new AuditDao_Impl(this);
        }
        return _auditDao;
      }
    }
  }

  /**
   * BaseObserverDao_Impl is built once with this database and then reused.
   */
  @Override
  public BaseObserverDao baseObserverDao() {
    if (_baseObserverDao != null) {
      return _baseObserverDao;
    } else {
      synchronized(this) {
        if(_baseObserverDao == null) {
          _baseObserverDao = new BaseObserverDao_Impl(this);
        }
        return _baseObserverDao;
      }
    }
  }

  /**
   * SignatureDao_Impl follows the same lazy, single-instance rule.
   */
  @Override
  public SignatureDao signatureDao() {
    if (_signatureDao != null) {
      return _signatureDao;
    } else {
      synchronized(this) {
        if(_signatureDao == null) {
          _signatureDao = new SignatureDao_Impl(this);
        }
        return _signatureDao;
      }
    }
  }

  /**
   * Last of the eleven accessors; DeleteDao_Impl is constructed on first use and cached in
   * _deleteDao.
   */
  @Override
  public DeleteDao deleteDao() {
    if (_deleteDao != null) {
      return _deleteDao;
    } else {
      synchronized(this) {
        if(_deleteDao == null) {
          _deleteDao = new DeleteDao_Impl(this);
        }
        return _deleteDao;
      }
    }
  }
}
