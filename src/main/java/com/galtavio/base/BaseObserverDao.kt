/*
 * Declares Room queries over the drawing, project, client, pin and photos tables. Methods that
 * return LiveData let observers receive new values when the queried tables change, while
 * plain-return methods read once when called. Several lookups go from a drawing or project to its
 * owning project or client through an IN subquery. The update methods match rows by primary key
 * and resolve constraint conflicts by replacing the row.
 */
package com.galtavio.base

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galtavio.database.client.Client
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel
import com.galtavio.database.pin.PhotosModel
import com.galtavio.database.pin.PinModel

@Dao
interface BaseObserverDao {

    @Query("SELECT * FROM drawing WHERE drawingId = :drawingId")
    fun getDrawing(drawingId: Long): LiveData<DrawingModel>

    @Query("SELECT * FROM ProjectModel WHERE projectId = :projectId")
    fun getProject(projectId: Long): LiveData<ProjectModel>

    /**
     * This matches pins by slNo, while deletePin and getPinFromLocal match by uniquId.
     */
    @Query("SELECT * FROM pin WHERE slNo = :id")
    fun getPin(id: String?): PinModel

    /**
     * Photos belong to a pin through slNo, the same column deletePinPhotos deletes by.
     */
    @Query("SELECT * FROM photos WHERE slNo = :pinId")
    fun getPhotoLiveData(pinId: String?): LiveData<List<PhotosModel>>

    @Query("SELECT * FROM photos WHERE drawingId = :drawingId")
    fun getPhotoLiveDataFromDrawing(drawingId: Long?): LiveData<List<PhotosModel>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProject(project: ProjectModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateClient(client: Client)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateDrawing(value: DrawingModel)

    /**
     * Only the pin row is removed; its photos stay until deletePinPhotos runs with the slNo value.
     */
    @Query("DELETE FROM pin WHERE uniquId= :pinId")
    fun deletePin(pinId: String?)

    @Query("DELETE FROM photos WHERE slNo = :pinId")
    fun deletePinPhotos(pinId: String?)

    /**
     * Returns one row only: when several projects have isUploaded = 0, Room maps just the first.
     */
    @Query("select * from projectModel WHERE isUploaded =0")
    fun getAllProjects(): ProjectModel

    @Query("select * from pin WHERE uniquId = :id")
    fun getPinFromLocal(id: Long): LiveData<PinModel>

    @Query("select * from drawing WHERE drawingId = :drawingId")
    fun getDrawingData(drawingId: Long): DrawingModel

    @Query("select * from drawing WHERE isUploaded =0")
    fun getAllDrawing(): List<DrawingModel>

    /**
     * Returns the DocumentId column of the pin whose LocalId matches.
     */
    @Query("Select DocumentId from Pin where LocalId=:id")
    fun getDrawingIdByPinId(id: Long): Long

    @Query("select * from projectModel WHERE projectId = :projectId")
    fun getProjectData(projectId: Long): ProjectModel

    @Query("select * from client WHERE id = :clientId")
    fun getClientData(clientId: Long): Client

    /**
     * Goes from a project to its client through the project's ClientId; with a single-object
     * return, only the first matching client is mapped.
     */
    @Query("Select * from Client where ClientId in (Select ClientId from Project where ProjectId=:id)")
    fun getClientDataByProjectId(id: Long): Client

    @Query("Select * from Client where ClientId in (Select ClientId from Project where ProjectId=:projectId)")
    fun getClientByProject(projectId: Long): LiveData<Client>

    @Query("select * from client WHERE id = :clientId")
    fun getClient(clientId: Long): LiveData<Client>

    /**
     * Goes from a drawing to its projectId and then to that project; the non-LiveData twin below
     * does the same read once.
     */
    @Query("Select * from Project where ProjectId in (Select projectId from Drawing where drawingId=:id)")
    fun getProjectByDrawing(id: Long): LiveData<ProjectModel>

    @Query("Select * from Project where ProjectId in (Select projectId from Drawing where drawingId=:id)")
    fun getProjectDataByDrawing(id: Long): ProjectModel

    @Query("Select * from Client where ClientId in (Select clientId from Drawing where drawingId=:id)")
    fun getClientByDrawing(id: Long): LiveData<Client>

    @Query("Select * from Client where ClientId in (Select clientId from Drawing where drawingId=:id)")
    fun getClientDataByDrawing(id: Long): Client

}
