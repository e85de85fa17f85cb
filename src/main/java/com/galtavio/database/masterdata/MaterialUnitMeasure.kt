/*
 * An ID and Name pair from JSON for materials, with both values nullable and defaulting to null.
 */
package com.galtavio.database.masterdata

import com.google.gson.annotations.SerializedName

data class MaterialUnitMeasure(
    @SerializedName("ID")
    val iD: Int? = null,
    @SerializedName("Name")
    val name: String? = null
)
