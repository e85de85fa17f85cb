/*
 * Room table named MigrationTable, after the class, holding a caller-set Id and an isMigrate3to4
 * flag that defaults to false.
 */
package com.galtavio.database.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MigrationTable(
    @PrimaryKey
    var Id: Long,

    @ColumnInfo(name = "isMigrate3to4")
    var isMigrate3to4: Boolean? = false
)
