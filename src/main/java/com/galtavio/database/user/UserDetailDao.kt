/*
 * Room access to OperativeDto rows; no method is suspend or returns LiveData, so each call blocks
 * the thread it runs on.
 */
package com.galtavio.database.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDetailDao {


    /**
     * With IGNORE, inserting a userName that already exists keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(operativeDto: OperativeDto)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(operativeDto: OperativeDto)

    @Delete
    fun delete(operativeDto: OperativeDto)

    @Query("select * from UserDetails")
    fun getAllUser(): List<OperativeDto>

}
