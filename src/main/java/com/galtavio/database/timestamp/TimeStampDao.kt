/*
 * Room access to TimeStamp rows; getTimeStamp returns LiveData that emits the list again whenever
 * the table changes.
 */
package com.galtavio.database.timestamp

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TimeStampDao {

    /**
     * With ABORT, inserting a timeStampId that already exists throws, so change existing rows
     * through update instead.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(timeStamp: TimeStamp)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(timeStamp: TimeStamp)

    @Delete
    fun delete(timeStamp: TimeStamp)

    @Query("select * from TimeStamp")
    fun getTimeStamp(): LiveData<List<TimeStamp>>

}
