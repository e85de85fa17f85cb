package com.galtavio.database.client

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * Room table client keyed by clientId. Archived and deleted rows stay stored as flags, not
 * removed.
 */
@Entity(tableName = "client")
data class Client(

    @PrimaryKey
    @ColumnInfo(name = "clientId")
    var ClientId: Long,
    @ColumnInfo(name = "clientName")
    var ClientName: String,
    @ColumnInfo(name = "isArchived")
    var IsArchived: Boolean,
    @ColumnInfo(name = "isDeleted")
    var IsDeleted: Boolean

) : Serializable
