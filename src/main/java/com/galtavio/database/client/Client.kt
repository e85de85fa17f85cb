/*
 * Defines the Room client table, whose rows also serialize through Gson with capitalized keys.
 */
package com.galtavio.database.client

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JvmName keeps the Boolean getters named getIsArchived and getIsDeleted instead of Kotlin's
 * default isArchived and isDeleted.
 */
@Entity(tableName = "client")
data class Client(

    @PrimaryKey
    @ColumnInfo(name = "clientId")
    @SerializedName("ClientId")
    var clientId: Long,
    @ColumnInfo(name = "clientName")
    @SerializedName("ClientName")
    var clientName: String,
    @ColumnInfo(name = "isArchived")
    @SerializedName("IsArchived")
    @get:JvmName("getIsArchived")
    var isArchived: Boolean,
    @ColumnInfo(name = "isDeleted")
    @SerializedName("IsDeleted")
    @get:JvmName("getIsDeleted")
    var isDeleted: Boolean

) : Serializable
