package com.galtavio.database.pin

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galtavio.database.Tables
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties without ColumnInfo (id and localId) use their Kotlin names as column names, and the
 * isDeleted getter is named getIsDeleted on the JVM.
 */
@Entity(tableName = Tables.SELECTED_MATERIAL)

data class SelectedMaterialDto(


    @PrimaryKey(autoGenerate = true)
    @SerializedName("Id")
    var id: Long,

    @SerializedName("Localid")
    var localId: Long,

    @ColumnInfo(name = "IsDeleted")
    @SerializedName("IsDeleted")
    @get:JvmName("getIsDeleted")
    var isDeleted: Boolean? = null,

    @ColumnInfo(name = "UnitMeasure")
    @SerializedName("UnitMeasure")
    var unitMeasure: Int? = null,

    @ColumnInfo(name = "ProductCode")
    @SerializedName("ProductCode")
    var productCode: String? = null,

    @ColumnInfo(name = "Value")
    @SerializedName("Value")
    var value: String? = null,

    @ColumnInfo(name = "PinId")
    @SerializedName("PinId")
    var pinId: String,

    @ColumnInfo(name = "OperativeId")
    @SerializedName("OperativeId")
    var operativeId: Long,

    @ColumnInfo(name = "MaterialId")
    @SerializedName("MaterialId")
    var materialId: Long

): Serializable
