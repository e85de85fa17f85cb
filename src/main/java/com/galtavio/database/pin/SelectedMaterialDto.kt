package com.galtavio.database.pin

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galtavio.database.Tables
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = Tables.SELECTED_MATERIAL)

data class SelectedMaterialDto(


    @PrimaryKey(autoGenerate = true)
    var Id: Long,

    @SerializedName("Localid")
    var LocalId: Long,

    @ColumnInfo(name = "IsDeleted")
    var IsDeleted: Boolean? = null,

    @ColumnInfo(name = "UnitMeasure")
    var UnitMeasure: Int? = null,

    @ColumnInfo(name = "ProductCode")
    var ProductCode: String? = null,

    @ColumnInfo(name = "Value")
    var Value: String? = null,

    @ColumnInfo(name = "PinId")
    var PinId: String,

    @ColumnInfo(name = "OperativeId")
    var OperativeId: Long,

    @ColumnInfo(name = "MaterialId")
    var MaterialId: Long

): Serializable
