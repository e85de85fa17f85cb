/*
 * Room data-access interface that stores a pin's photos, location, notes, selected materials and
 * the pin row itself, and reads back the master lists (hole types, fire ratings, materials), each
 * pin's child records, counts and single lookups from drawings and projects. Every insert uses
 * REPLACE, so saving a row whose primary key already exists deletes the old row and writes the new
 * one, and the same method serves for both create and update. All calls are synchronous and return
 * plain lists or values, so they run on the calling thread.
 */
package com.galtavio.add_pin

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galtavio.database.masterdata.FireRatingMaster
import com.galtavio.database.masterdata.HoleTypeMaster
import com.galtavio.database.masterdata.HoleTypeUnitMeasure
import com.galtavio.database.masterdata.MaterialMasterDto
import com.galtavio.database.pin.LocationModel
import com.galtavio.database.pin.NotesModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel
import com.galtavio.database.pin.SelectedMaterialDto

@Dao
interface AddPinDao {
    /**
     * Returns the SQLite row id of the written row, including when REPLACE has overwritten an
     * existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePhoto(photosModel: PhotosModel):Long

    /**
     * Deletes by the photo_id column alone, whereas deleteLocalPhoto below matches on the entity's
     * primary key.
     */
    @Query("Delete From photos Where photo_id=:id")
    fun deletePhoto(id:Long)

    @Delete()
    fun deleteLocalPhoto(photo:PhotosModel)

    /**
     * Row ids come back in the same order as the input list, one per photo.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePhotos(photos: List<PhotosModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLocation(location: LocationModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNotes(notes: NotesModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePin(pin: PinModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMaterial(material: List<SelectedMaterialDto>)

    /**
     * DISTINCT over the id and name pair makes each hole type appear once, even though many
     * material rows share it.
     */
    @Query("Select DISTINCT hole_type_id,hole_type_name from material_master order by hole_type_name")
    fun getHoleTypeList(): List<HoleTypeMaster>

    @Query("SELECT fire_rating_id,fire_rating FROM fire_rating_master")
    fun getFireRatingMaster(): List<FireRatingMaster>

    /**
     * The alias renames id to material_id so the column maps onto the DTO's field.
     */
    @Query("SELECT id as 'material_id',material_name,hole_type_id,color_code,hole_type_name,surface_type_id FROM material_master")
    fun getMaterialMaster(): List<MaterialMasterDto>

    @Query("SELECT DISTINCT material_name FROM material_master")
    fun getHoleTypeUnitMeasure(): List<HoleTypeUnitMeasure>

    @Query("SELECT * FROM photos WHERE pin_id = :pinId ORDER BY photo_id ASC")
    fun getPinPhotos(pinId: String): List<PhotosModel>

    @Query("SELECT * FROM pins ORDER BY pin_id DESC")
    fun getAllPins(): List<PinModel>


    @Query("SELECT * FROM locations")
    fun getAllLocations(): List<LocationModel>

    @Query("SELECT * FROM notes")
    fun getAllNotes(): List<NotesModel>

    @Query("SELECT * FROM selected_materials")
    fun getAllSelectedMaterials(): List<SelectedMaterialDto>

    @Query("SELECT COUNT(*) FROM pins")
    fun getPinCount(): Long?

    @Query("SELECT COUNT(*) FROM pins WHERE drawing_id = :drawingId AND company_user_id = :companyUserId")
    fun getOperativePinCount(drawingId: Long?, companyUserId: Long?): Long?

    @Query("SELECT install_documentupload FROM fire_rating_master WHERE master_id=7 and fire_rating_id=:fireRatingId")
    fun getInstallationDocumentStatus(fireRatingId: Int): Boolean


    /**
     * Maps a numeric operative pin id to the string pin_id used by the other queries; it returns
     * null when nothing matches and the first row when several do.
     */
    @Query("Select pin_id From pins where operative_pinid=:localId Limit 1")
    fun getPinId(localId:Long) : String?


    @Query("SELECT * FROM locations WHERE pin_id=:pinId And company_user_id=:operativeId")
    fun getLocation(pinId:String,operativeId: Long):LocationModel?

    @Query("SELECT * FROM notes WHERE pin_id=:pinId And company_user_id=:operativeId")
    fun getNotes(pinId:String,operativeId:Long):NotesModel?

    @Query("SELECT * FROM selected_materials WHERE pin_id=:pinId")
    fun getSelectedMaterials(pinId:String):List<SelectedMaterialDto>

    @Query("SELECT document_suffix FROM drawings WHERE drawing_id = :drawingId")
    fun getDrawingSuffix(drawingId: Long?): String

    /**
     * The documentId argument is compared against the drawing_id column.
     */
    @Query("SELECT * FROM photos Where drawing_id=:documentId")
    fun getDrawingPhotos(documentId: Long): List<PhotosModel>

    @Query("SELECT project_name FROM projects WHERE project_id = :projectId")
    fun getProjectName(projectId: Int): String


}
