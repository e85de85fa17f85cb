/*
 * Material entry tied to a local id, an operative and a pin. Its nullable fields stay null unless
 * supplied.
 */
package com.galtavio.database.pin

data class MaterialModel(
        var localId : Long,
        val materialId: Int? = null,
        val isDeleted: Boolean? = null,
        val unitMeasure:Int? = null,
        val productCode:String? = null,
        var OperativeId: Long,
        var pinId: String
)
