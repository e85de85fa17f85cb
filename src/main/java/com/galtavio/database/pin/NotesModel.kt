package com.galtavio.database.pin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Same key rule as locations: Id is caller-assigned, and JSON "Localid" maps onto LocalId.
 */
@Entity(tableName = "notes_table")
data class NotesModel(
    @PrimaryKey(autoGenerate = false)
    var Id: Long = 0,
    @SerializedName("Localid")
    var LocalId: Long = 0,
    var Text: String = "",
    var AddedOn: String = "",
    var OperativeId: Long = 0,
    var OperativeName: String = "",
    var PinId: String = ""
) : Serializable
