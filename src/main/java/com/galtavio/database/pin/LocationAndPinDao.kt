/*
 * Room generates these blocking reads of the location and note tables. Each table can be read
 * whole or narrowed to one pin and operative, and the note reads are overloaded by parameters.
 */
package com.galtavio.database.pin

import androidx.room.Dao
import androidx.room.Query

/**
 * @Dao Notes and Location DAO
 */

@Dao
interface LocationAndPinDao {

    @Query("SELECT * FROM location_table")
    fun getAllLocations(): List<LocationModel>

    /**
     * A row is returned only when both PinId and OperativeId match. If nothing matches, the result
     * is an empty list rather than null.
     */
    @Query("SELECT * FROM location_table where PinId = :pinId and OperativeId =:operativeId ")
    fun getAllLocation(pinId: String, operativeId: Long): List<LocationModel>

    @Query("SELECT * FROM notes_table")
    fun getAllNotes(): List<NotesModel>

    @Query("SELECT * FROM notes_table where PinId = :pinId and OperativeId =:operativeId ")
    fun getAllNotes(pinId: String, operativeId: Long): List<NotesModel>
}
