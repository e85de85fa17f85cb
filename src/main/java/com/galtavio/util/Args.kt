package com.galtavio.util

/**
 * Intent extra and preference keys, and the folder prefixes of the pin files.
 */
object Args {
    const val project = "project"
    const val drawing = "drawing"
    const val PIN = "pin"
    const val PIN_ID = "PIN_ID"
    const val X_COORDINATE = "X"
    const val Y_COORDINATE = "Y"
    const val DEVICE_NAME = "DEVICE_NAME"
    const val IS_EDIT_DEVICE_NAME = "IS_EDIT_DEVICE_NAME"
}
