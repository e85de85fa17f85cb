/*
 * Runs Room queries on the drawing and pins tables: listing non-deleted drawings, fetching one,
 * marking it synced, and counting or listing its pins by sync and delete state.
 */
package com.galtavio.database.client

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

import com.galtavio.database.pin.PinModel

@Dao
interface DrawingDao {

    @Query("SELECT * FROM drawing where isDeleted = 0 order by drawingName ASC")
    fun getAllDrawingList(): List<DrawingModel>

    /**
     * drawingName reaches LIKE as given, so any % wildcards must come from the caller; results
     * come newest localId first.
     */
    @Query("SELECT * FROM drawing where projectId = :projectId and drawingName LIKE :drawingName and isDeleted = 0 order by localId DESC")
    fun getDrawingList(drawingName: String, projectId: String): LiveData<List<DrawingModel>>

    /**
     * Returns null for a deleted drawing or unknown id.
     */
    @Query("SELECT * FROM drawing where localId = :drawingId and isDeleted = 0")
    fun getDrawing(drawingId: Long?): DrawingModel?

    @Query("UPDATE drawing set isSync = 1 where localId = :drawingId")
    fun updateSync(drawingId: Long)

    /**
     * Counts non-deleted pins with at most 10 sync errors whose data or file is unsynced; for
     * example, a pin with isSync 1 and isFileSync 0 is counted, but one with syncErrorCount 11 is
     * not.
     */
    @Query("Select count(*) from pins where syncErrorCount <=10 and drawingId = :drawingId and (isSync =0 or isFileSync = 0) and isDeleted = 0")
    fun getUnSyncPhotoCount(drawingId: Long): Long

    /**
     * Uses the same filter, but counts deleted pins.
     */
    @Query("Select count(*) from pins where syncErrorCount <=10 and drawingId = :drawingId and (isSync =0 or isFileSync = 0) and isDeleted = 1")
    fun getDeletedPhotoCount(drawingId: Long): Long

    @Query("Select * from pins")
    fun getAllPins(): List<PinModel>

    @Update
    fun updateDrawing(drawingModel: DrawingModel)

    @Query("SELECT * FROM pins where drawingId = :drawingId")
    fun getAllMutablePins(drawingId: Long?): LiveData<List<PinModel>>

    /**
     * This overload returns only the drawing's deleted pins.
     */
    @Query("SELECT * FROM pins where isDeleted = 1 and drawingId =:drawingId")
    fun getAllPins(drawingId: Long?): List<PinModel>

    /**
     * Counts pins under the error limit whose data is not yet synced.
     */
    @Query("SELECT count(isSync) FROM pins where syncErrorCount <=10 and drawingId = :drawingId and isSync = 0")
    fun getUnSyncPinCount(drawingId: Long): Long


}
