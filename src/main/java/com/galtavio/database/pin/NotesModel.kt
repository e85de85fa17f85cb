package com.galtavio.database.pin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Note entry shaped like the location entry, with an id the caller supplies instead of one Room
 * generates. Default-0 ids collide, and the JSON keys follow the SerializedName values.
 */
@Entity(tableName = "notes_table")
data class NotesModel(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Id") var id: Long = 0,
    @SerializedName("Localid")
    var localId: Long = 0,
    @SerializedName("Text") var text: String = "",
    @SerializedName("AddedOn") var addedOn: String = "",
    @SerializedName("OperativeId") var operativeId: Long = 0,
    @SerializedName("OperativeName") var operativeName: String = "",
    @SerializedName("PinId") var pinId: String = ""
) : Serializable
