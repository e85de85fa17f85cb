/*
 * Room row holding a last-update time, kept as a string, for a table name; lastUpdatedTime starts
 * at "0", and the caller supplies the key.
 */
package com.galtavio.database.timestamp

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galtavio.database.Tables

@Entity(tableName = Tables.TIME_STAMP)

data class TimeStamp(

    @PrimaryKey
    var timeStampId: Long,

    @ColumnInfo(name = "TableName")
    var tableName: String,

    @ColumnInfo(name = "LastUpdatedTime")
    var lastUpdatedTime: String = "0"
)
