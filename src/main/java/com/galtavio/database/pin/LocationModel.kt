/*
 * Location entry for a pin and operative, stored as a Room row, mapped to JSON by Gson and
 * passable through Java serialization.
 */
package com.galtavio.database.pin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Callers must assign id because it is not generated, so rows left at the default 0 share one key.
 * The SerializedName keys fix the JSON names, including "Localid".
 */
@Entity(tableName = "location_table")
data class LocationModel(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Id") var id: Long = 0,
    @SerializedName("PinId") var pinId: String = "",
    @SerializedName("Localid")
    var localId: Long = 0,
    @SerializedName("Text") var text: String = "",
    @SerializedName("AddedOn") var addedOn: String = "",
    @SerializedName("OperativeId") var operativeId: Long = 0,
    @SerializedName("OperativeName") var operativeName: String = ""
) : Serializable
