/*
 * Pairs a numeric Id with the string PinId of a pin.
 */
package com.galtavio.database.pin

data class PinPhotoRelationModel(
    val Id: Long,
    val PinId: String
)
