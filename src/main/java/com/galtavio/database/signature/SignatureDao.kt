package com.galtavio.database.signature

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.galtavio.database.client.DrawingModel
import com.galtavio.database.client.ProjectModel

@Dao
interface SignatureDao {

    /**
     * When updating a row with onConflict = OnConflictStrategy.REPLACE, if a row with this ID
     * doesn't already exist, a new row will be added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateProject(projectModel: ProjectModel)

    /**
     * Same REPLACE rule as updateProject: an unknown drawing id inserts a new row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateDrawing(drawingModel: DrawingModel)



}
