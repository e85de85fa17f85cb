/*
 * Room data access for the document table, keyed by documentId.
 */
package com.galtavio.database.client

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(documentModel: DocumentModel)

    /**
     * IGNORE skips an update that would break a constraint instead of throwing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(documentModel: DocumentModel)

    @Delete
    fun delete(documentModel: DocumentModel)

    /**
     * Returns every document row as LiveData.
     */
    @Query("SELECT * FROM document")
    fun getTimeStamp(): LiveData<List<DocumentModel>>


}
