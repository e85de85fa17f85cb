package com.galtavio.database

/**
 * Table names of the schema in AppDatabase_Impl.
 */
object Tables {
    const val USER_DETAILS = "OperativeDto"
    const val TIME_STAMP = "TimeStamp"
    const val SELECTED_MATERIAL = "SelectedMaterial"
}
