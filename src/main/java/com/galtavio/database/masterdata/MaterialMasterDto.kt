/*
 * Material master entry mapped from JSON, where absent keys leave fields null; implementing
 * java.io.Serializable lets it travel in an Android Bundle or Intent.
 */
package com.galtavio.database.masterdata

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MaterialMasterDto(
    @SerializedName("MaterialId")
    val materialId: Int? = null,
    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("UnitMeasure")
    val unitMeasure: Int? = null,
    @SerializedName("ProductCode")
    val productCode: String? = null
) : Serializable
