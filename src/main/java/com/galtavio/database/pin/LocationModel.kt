package com.galtavio.database.pin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "location_table")
data class LocationModel(
    @PrimaryKey(autoGenerate = false)
    var Id: Long = 0,
    var PinId: String = "",
    @SerializedName("Localid")
    var LocalId: Long = 0,
    var Text: String = "",
    var AddedOn: String = "",
    var OperativeId: Long = 0,
    var OperativeName: String = ""
) : Serializable
