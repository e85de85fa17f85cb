/*
 * Declares the Room data access interface the sync code uses to read and write pins, photos,
 * notes, locations, selected materials, master data, installation guides, clients, drawings,
 * projects, companies and time stamps. Room generates the implementation. @Insert with REPLACE
 * overwrites a row that has the same primary key, while IGNORE keeps the existing row; @Delete and
 * @Update match rows by primary key. The photo queries decide what the repositories treat as
 * unsynced or deleted, through isSync, isDeleted and the owning pin's own sync and delete flags.
 */
package com.galtavio.sync

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.galtavio.database.audit.AuditDto
import com.galtavio.database.audit.AuditParentDto
import com.galtavio.database.client.Client
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ListInstallationGuide
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.company.CompanyModel
import com.galtavio.database.masterdata.FireRatingMaster
import com.galtavio.database.masterdata.HoleTypeMaster
import com.galtavio.database.masterdata.HoleTypeUnitMeasure
import com.galtavio.database.masterdata.MaterialMasterDto
import com.galtavio.database.masterdata.MaterialUnitMeasure
import com.galtavio.database.pin.LocationModel
import com.galtavio.database.pin.NotesModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.pin.PinRelationModel
import com.galtavio.database.pin.SelectedMaterialDto
import com.galtavio.database.timestamp.TimeStamp

@Dao
interface SyncDao {
    /**
     * Uses the default ABORT strategy, so inserting a pin whose primary key already exists throws.
     */
    @Insert
    fun savePin(value: PinModel)

    /**
     * REPLACE deletes any row with the same primary key and inserts this one; the returned value
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSinglePhoto(value: PhotosModel): Long

    /**
     * IGNORE leaves an existing row with the same primary key untouched and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun savePhoto(photo: PhotosModel): Long

    /**
     * Rows are matched by primary key; a model with no stored row changes nothing.
     */
    @Update
    fun updatePin(value: PinModel)

    /**
     * Each model is matched by primary key; those without a stored row are skipped.
     */
    @Update
    fun updatePhotos(value: List<PhotosModel>)

    /**
     * Default ABORT: Room runs the list insert in one transaction, so one duplicate key rolls back
     * the whole list.
     */
    @Insert
    fun savePhotos(value: List<PhotosModel>)

    @Delete
    fun deletePinPhoots(photosList: List<PhotosModel>)

    /**
     * Deletes by the local RoomId column; deleteLivePhoto instead deletes by id, where an upload
     * stores the server's DrawingPinPhotoId.
     */
    @Query("DELETE FROM photos where RoomId = :id")
    fun deletePhoto(id: Long)

    @Delete
    fun deleteLocalPhoto(photo: PhotosModel)

    /**
     * Matches only a row that is already synced and deleted, so an unsynced photo with the same id
     * is not returned.
     */
    @Query("Select * from photos where isSync = 1 and isDeleted = 1 and  id = :id")
    fun getPinPhoto(id: Long): PhotosModel?

    @Query("Select * from photos where pinMappingId = :pinId and createdById = :operativeId and addedOn = :addedOn")
    fun getPinPhoto(pinId: String?, operativeId: Long, addedOn: String?): PhotosModel?

    @Query("Select * from photos where isSync = 1 and isDeleted = 1 and RoomId = :id")
    fun getPinPhotoByLocalId(id: Long): PhotosModel?

    @Query("DELETE FROM photos where id = :id")
    fun deleteLivePhoto(id: Long)

    /**
     * Takes one photo with isSync 0 and roomPinId 0 whose pin is synced and not deleted, so a
     * photo waits until its pin has synced. With no ORDER BY, SQLite chooses which row LIMIT 1
     * returns.
     */
    @Query("Select * from photos where isSync = 0 and roomPinId = 0 and pinMappingId in(Select CompanyUserProjectAreaId from Pin where isSync = 1 and isPinDeleted = 0) limit 1")
    fun getUnSyncPhoto(): PhotosModel?

    @Query("Select * from photos where isSync = 0 and pinMappingId in(Select CompanyUserProjectAreaId from Pin where isSync = 1 and isPinDeleted = 0 and DrawingId = :drawingId) limit 1")
    fun getDrawingUnSyncPhoto(drawingId: Long): PhotosModel?

    @Query("Select * from photos where pinMappingId = :pinId")
    fun getPinPhotos(pinId: String): List<PhotosModel>

    /**
     * The photos of the drawing with this id.
     */
    @Query("Select * from photos where id = :documentId and isDrawing = 1")
    fun getDrawingPhotos(documentId: Long): List<PhotosModel>

    /**
     * Returns only rows with isSync 0, deleted ones included.
     */
    @Query("Select * from photos where isSync = 0")
    fun getAllPhoto(): List<PhotosModel>

    /**
     * Matches on id rather than RoomId, so every row sharing that id is marked.
     */
    @Query("UPDATE photos SET isSync = 1 WHERE id = :id")
    fun updatePhotoSyncStatus(id: Long)

    @Query("SELECT * FROM AuditDto where IsSync = 1 and parentId = :id")
    fun getChildAudit(id: Long): List<AuditDto>

    /**
     * Every audit parent of the pin localId moves to the pin id pinId and is marked synced.
     */
    @Query("Update AuditParentDto SET IsSync =${1} , Id = :pinId WHERE CompanyUserProjectAreaId = :localId")
    fun updateParentAudit(localId: String?, pinId: String?)

    /**
     * REPLACE for each guide in the list, keyed by the entity's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInstallationGuides(listInstallationGuide: List<ListInstallationGuide>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveInstallationGuide(listInstallationGuide: ListInstallationGuide)

    /**
     * Every audit parent still stored (SyncDao_Impl reads the PinAudit table).
     */
    @Query("SELECT distinct CompanyUserProjectAreaId Id,PinName,Title || ' - ' ||  (" +
            "/*SELECT DrawingName FROM [Drawing]*/ Case WHEN [temp].[DrawingId]>0 Then ( Select DrawingName from  Drawing where DrawingId =[temp].[DrawingId]) else ( Select ProjectName  from  Project where ProjectId =[temp].[ProjectId]) end ) Title FROM (Select * from Pin where isPinDeleted = 0) as temp")
    /**
     * Non-deleted pins, each with Id taken from CompanyUserProjectAreaId and Title followed by ' -
     * ' and a name. The name is the drawing's when DrawingId is above 0, otherwise the project's.
     * DISTINCT drops identical rows.
     */
    fun getAudit(): List<AuditParentDto>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveProject(projectModels: List<ProjectModel>)

    @Transaction
    @Query("Select * from Pin Where isPinDeleted =${0} and DrawingId=:pinId  Order by id Desc limit 0,1")
    fun getAllPinData(pinId: String?): PinRelationModel


    /**
     * Sets the time stamp only on the project whose uniqueKey matches.
     */
    @Query("Update ProjectModel SET timeStamp=:timeStamp WHERE uniqueKey = :projectId")
    fun updateProject(timeStamp: String?, projectId: String?)

    /**
     * Looks up by SyncId, not by primary key; null when no pin matches.
     */
    @Query("Select * from Pin where SyncId=:pinId")
    fun isPinExist(pinId: String?): PinModel?

    @Delete
    fun deletePins(drawingPins: List<PinModel>)

    @Query("Select * from PinModel Where DrawingId =:drawingId")
    fun getDrawingPins(drawingId: Long?): List<PinModel>

    @Query("Select * from PinModel Where DrawingId =:drawingId and isSync = 0")
    fun getUnSyncDrawingPins(drawingId: Long): MutableList<PinModel>

    @Delete
    fun deletePin(pin: PinModel)

    /**
     * Only drawings whose isDeleted is 0.
     */
    @Query("Select * from  Drawing where isDeleted =${0}")
    fun getDrawing(): List<DrawingModel>

    @Delete
    fun deleteDrawing(drawingModel: DrawingModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDrawing(drawingModels: List<DrawingModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDrawingModel(drawingModel: DrawingModel)

    /**
     * No WHERE clause: every project row is given the same time stamp.
     */
    @Query("Update ProjectModel SET isLocal = ${1}, timeStamp = :createdOn")
    fun updateProjectTimeStampAfterMigration(createdOn: Int?)

    /**
     * No WHERE clause here either: every AuditParentDto row gets isLocal 1 and this time stamp.
     */
    @Query("Update AuditParentDto SET isLocal = ${1}, timeStamp = :createdOn")
    fun updatePinTimeStampAfterMigration(createdOn: Int?)

    /**
     * Every drawing row gets the time stamp, which is passed here as a String.
     */
    @Query("Update DrawingModel SET timeStamp = :createdOn")
    fun updateDrawingTimeStampAfterMigration(createdOn: String?)

    /**
     * Counts the pins still to send, the ones getPinsToSync returns.
     */
    @Query("Select Status from SyncDetail where IsSync = ${0}")
    fun getPinsSyncStatus(): Int

    /**
     * Selects photos deleted here that the server has (server id not 0); these ids are sent to
     * the delete call.
     */
    @Query("Select * from photos where isSync = 0 and isDeleted = 1 and serverId != ${0}")
    fun getDeletedPhotos(): List<PhotosModel>

    /**
     * Pins with isSync 0 that are not deleted, as a mutable list.
     */
    @Query("Select * from Pin where isSync = 0 and isPinDeleted = ${0}")
    fun getPinsToSync(): MutableList<PinModel>

    /**
     * All pins, deleted ones included.
     */
    @Query("Select * from Pin")
    fun getPins(): List<PinModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotes(value: List<NotesModel>)

    /**
     * An insert with REPLACE, so it also adds a note that has no row yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateNotes(value: NotesModel)


    /**
     * When several notes match, Room returns the first row the cursor yields.
     */
    @Query("Select * from notes where pinMappingId =:pinId and createdById=:operativeId")
    fun getPinNotes(pinId: String?, operativeId: Long): NotesModel?

    @Query("Select * from notes where pinMappingId =:localId and createdById=:companyUserId")
    fun getNotesList(localId: String?, companyUserId: Long): List<NotesModel>

    @Query("Select * from notes")
    fun getAllNotes(): List<NotesModel>

    @Delete
    fun deletePinNotes(notesList: List<NotesModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLocation(value: List<LocationModel>)

    /**
     * An insert with REPLACE, so a location with no stored row is added rather than skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateLocation(value: LocationModel)

    @Delete
    fun deletePinLocation(locationModels: List<LocationModel>)


    @Query("Select * from pinLocation where DrawingPinId =:pinId and createdById=:companyUserId")
    fun getLocationList(pinId: String?, companyUserId: Long): List<LocationModel>

    @Query("Select * from pinLocation where DrawingPinId =:pinId and createdById=:operativeId")
    fun getPinLocations(pinId: String?, operativeId: Long): LocationModel?

    @Query("Select * from pinLocation")
    fun getLocations(): List<LocationModel>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMaterial(value: List<SelectedMaterialDto>)

    /**
     * Same REPLACE insert as saveMaterial, so it adds as well as overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateMaterial(value: List<SelectedMaterialDto>)

    @Delete
    fun deletePinMaterial(materialList: List<SelectedMaterialDto>)

    @Query("Select * from SelectedMaterialDto where pinMappingId =:pinId and createdById=:companyUserId")
    fun getMaterialList(pinId: String?, companyUserId: Long): List<SelectedMaterialDto>

    /**
     * Returns the material only when it is synced and not deleted.
     */
    @Query("Select * from SelectedMaterialDto where Id = :id and isDelete = 0 and isSync = 1")
    fun getMaterial(id: Long): SelectedMaterialDto?

    @Query("Select * from SelectedMaterialDto")
    fun getAllSelectedMaterials(): List<SelectedMaterialDto>

    /**
     * Master data tables are read whole; their save methods replace rows by primary key.
     */
    @Query("Select * from HoleTypeUnitMeasure")
    fun getHoleTypeUnitMeasure(): List<HoleTypeUnitMeasure>


    @Query("Select * from MaterialUnitMeasure")
    fun getMaterialUnitMeasure(): List<MaterialUnitMeasure>


    @Query("Select * from FireRatingMaster")
    fun getFireRating(): List<FireRatingMaster>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFireRatingMaster(fireRatingList: List<FireRatingMaster>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMaterialMaster(materialMasterDtos: List<MaterialMasterDto>)

    @Query("Select * from MaterialMasterDto")
    fun getMaterialMaster(): List<MaterialMasterDto>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveHoleTypeUnitMeasure(holeTypeUnitMeasures: List<HoleTypeUnitMeasure>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMaterialUnitMeasure(materialUnitMeasures: List<MaterialUnitMeasure>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveHoleTypeMaster(holeTypeMasters: List<HoleTypeMaster>)

    @Query("Select * from HoleTypeMaster")
    fun getHoleTypeMaster(): List<HoleTypeMaster>

    /**
     * The non-deleted guide with this code in one project; null when none matches.
     */
    @Query("Select * from ListInstallationGuide where InstallationCode = :installationCode and IsDeleted =${0} and ProjectId = :projectId")
    fun getInstallationGuideByCode(installationCode: String?, projectId: Int): ListInstallationGuide?

    @Query("Select * from ListInstallationGuide where IsDeleted =${0} and Category=${2} and CompanyId = ${2}")
    fun getGlobalInstallationGuide(): List<ListInstallationGuide>

    /**
     * InstallationDocumentSyncRepository deletes a local file when this list is empty, that is,
     * when no non-deleted guide with this code remains.
     */
    @Query("Select * from ListInstallationGuide where InstallationCode = :installationCode and IsDeleted =${0} ")
    fun getInstallationDocumentAssigned(installationCode: String): List<ListInstallationGuide>

    /**
     * Every guide, deleted ones included, so the document sync also reaches deleted rows and can
     * remove their files.
     */
    @Query("Select * from ListInstallationGuide")
    fun getInstallationGuide(): List<ListInstallationGuide>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveClients(clients: List<Client>)

    /**
     * Room re-runs this query and emits a new list whenever the table changes; getAllClients reads
     * the same rows once.
     */
    @Query("Select * from illustrator_masters where isDeleted =${0}")
    fun getClients(): LiveData<List<Client>>

    @Query("Select * from illustrator_masters where isDeleted =${0}")
    fun getAllClients(): List<Client>

    @Query("Select max(roomPinId) from Pin")
    fun getLastPinId(): Long

    @Query("Select * from Project where isDeleted = ${0}")
    fun getProjects(): List<ProjectModel>

    @Query("Select * from CompanyModel where isActive = ${1}")
    fun getCompanyList(): List<CompanyModel>

    /**
     * Null when no drawing has this id.
     */
    @Query("Select * from drawing where DrawingId = :drawingId")
    fun getDrawingByID(drawingId: Long?): DrawingModel?

    @Query("Select IsRoomSave from SyncDetail")
    fun getMigrationStatus(): Boolean

    /**
     * Marks every MigrationTable row as migrated.
     */
    @Query("Update SyncDetail SET IsRoomSave = 1")
    fun updateMigrationStatus()

    /**
     * Null when no time stamp is stored for this table name.
     */
    @Query("Select * from TimeStamp where tableName = :tableName")
    fun getTimeStamp(tableName: String?): TimeStamp?

    @Query("Select * from TimeStamp")
    fun getTimeStamps(): List<TimeStamp>

    /**
     * REPLACE, so it inserts a new time stamp or overwrites one with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateTimeStamp(timeStamp: TimeStamp)

}
