/*
 * Hole type master entry read from the JSON keys IsDeleted, UnitMeasure, HoleTitle and HoleTypeId,
 * with each field left null when its key is missing.
 */
package com.galtavio.database.masterdata

import com.google.gson.annotations.SerializedName

data class HoleTypeMaster (

    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("UnitMeasure")
    val unitMeasure: Int? = null,
    @SerializedName("HoleTitle")
    val holeTitle: String? = null,
    @SerializedName("HoleTypeId")
    val holeTypeId: Int? = null
)
