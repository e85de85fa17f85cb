/*
 * Room data access for the client table, keyed by clientId.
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
interface ClientDao {

    /**
     * REPLACE overwrites any row that has the same clientId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(client: Client)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(client: Client)

    @Delete
    fun delete(client: Client)

    /**
     * Returns every client row as LiveData, which emits again whenever the table changes.
     */
    @Query("SELECT * FROM client")
    fun getTimeStamp(): LiveData<List<Client>>


}
