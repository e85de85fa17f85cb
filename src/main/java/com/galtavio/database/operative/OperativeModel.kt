/*
 * Plain holder that pairs an operative's numeric id with its name.
 */
package com.galtavio.database.operative

data class OperativeModel(
        var OperativeId: Long,
        var OperativeName: String
)
