/*
 * Declares the Room queries for projects, pins and installation guides. All reads but
 * getInstallationGuide filter IsDeleted=0, hiding flagged rows. Only getProjectList is observable;
 * Room rejects the other calls on the main thread by default.
 */
package com.galtavio.database.client

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galtavio.database.pin.PinModel

@Dao
interface ProjectDao {

    /**
     * REPLACE drops a row with the same primary key and inserts this one, so re-inserting
     * overwrites.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(projectModel: ProjectModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(projectModel: ProjectModel)

    /**
     * Hard delete by primary key, unlike the IsDeleted flag the queries check.
     */
    @Delete
    fun delete(projectModel: ProjectModel)

    @Query("select * from projectModel where IsDeleted=0")
    fun getAllProject(): List<ProjectModel>

    @Query("select * from pinModel where IsDeleted=0")
    fun getAllPins(): List<PinModel>

    /**
     * A null projectId compares as NULL in SQL and matches no row.
     */
    @Query("SELECT * from projectModel where id = :projectId and IsDeleted=0 ")
    fun getProjectWithId(projectId: Int?): ProjectModel

    /**
     * While observed, Room re-runs this and emits a fresh list whenever projectModel changes.
     */
    @Query("SELECT * from projectModel where id = :projectId  and IsDeleted=0")
    fun getProjectList(projectId: Long): LiveData<List<ProjectModel>>

    @Query("SELECT * from projectModel where id = :projectId  and IsDeleted=0")
    fun getProjectListValue(projectId: Long): List<ProjectModel>

    @Query("SELECT * from pinModel where drawingId = :drawingId  and IsDeleted=0")
    fun getPinList(drawingId: Long): List<PinModel>

    @Query("SELECT * from ListInstallationGuide where projectId = :projectId  and IsDeleted=0")
    fun getProjectInstallationGuide(projectId: Int?): List<ListInstallationGuide>

    /**
     * Reads only the Id, InstallationCode and InstallationName columns.
     */
    @Query("SELECT Id,InstallationCode,InstallationName from ListInstallationGuide where projectId = :projectId  and IsDeleted=0")
    fun getProjectInstallationGuideLite(projectId: Int?): List<ListInstallationGuide>

    /**
     * Returns every row for all projects, deleted ones included.
     */
    @Query("SELECT * from ListInstallationGuide")
    fun getInstallationGuide(): List<ListInstallationGuide>


}
