/*
 * Gives Room access to pins and their child rows. A pin and its locations, photos, selected
 * materials and notes are each inserted by a separate call, while reads return PinRelationModel
 * rows with the newest LocalId first.
 */
package com.galtavio.database.pin

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PinDao {

    @Insert
    fun insertPins(pinModel: PinModel)

    @Insert
    fun insertLocation(locationModels: List<LocationModel>)

    @Insert
    fun insertPhotos(photosModels: List<PhotosModel>)

    @Insert
    fun insertSelectedMaterial(selectedMaterialDtos: List<SelectedMaterialDto>)

    @Insert
    fun insertNotes(notesModels: List<NotesModel>)

    /**
     * When several rows share the PinId, the newest LocalId wins; with no row, COALESCE yields an
     * empty string instead of null.
     */
    @Query("SELECT COALESCE((SELECT pinName FROM Pins WHERE PinId =:pinId ORDER BY LocalId Desc LIMIT 1), '')")
    fun getPinName(pinId: String): String

    @Query("SELECT * FROM location_table")
    fun getAllLocatioon(): List<LocationModel>

    /**
     * Transaction makes Room load each pin's related rows in the same transaction as the pin
     * query.
     */
    @Transaction
    @Query("SELECT * FROM Pins ORDER BY LocalId Desc")
    fun getAllPins(): List<PinRelationModel>

    @Transaction
    @Query("SELECT * FROM Pins WHERE PinId = :id ORDER BY LocalId Desc")
    fun getPin(id: Long): List<PinRelationModel>

    @Query("DELETE FROM Pins where PinId = :id")
    fun deletePin(id: Long)
}
