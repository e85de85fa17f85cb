/*
 * Fixed Long identifiers held as compile-time constants in a companion object, so callers read
 * them as TimeStampId.MATERIAL_TIME_STAMP_ID without creating an instance.
 */
package com.galtavio.database.timestamp

class TimeStampId {

    companion object {
        const val MATERIAL_TIME_STAMP_ID: Long = 1
        const val MEASUREMENT_TIME_STAMP_ID: Long = 2
        const val HOLE_TYPE_TIME_STAMP_ID: Long = 3
        const val CLIENT_TIME_STAMP_ID: Long = 4
        const val PROJECT_TIME_STAMP_ID: Long = 5
        const val DRAWING_TIME_STAMP_ID: Long = 6
        const val GET_PIN_TIME_STAMP_ID: Long = 8
        const val FIRE_RATING_TIME_STAMP_ID: Long = 9

    }
}
