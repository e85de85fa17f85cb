/*
 * Holds fixed string constants in a companion object, read as TableNameEnum.PROJECT without
 * creating an instance.
 */
package com.galtavio.util

class TableNameEnum {
    companion object {
        const val PROJECT = "PROJECT"
        const val DRAWING = "DRAWING"
        const val PIN = "PIN"
        const val CLIENT = "CLIENT"
        const val GET_PIN = "GET_PIN"
        const val MASTER_FIRE_RATING = "MASTER_FIRE_RATING"
        /**
         * Unlike its neighbours, this constant's name and value differ.
         */
        const val MATERIAL_MASTER_TABLE = "MATERIAL_MASTER"
        const val HOLE_TYPE_MASTER = "HOLE_TYPE_MASTER"
        const val MEASUREMENT_TABLE = "MEASUREMENT_TABLE"
    }
}
