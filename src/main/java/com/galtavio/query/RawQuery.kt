/*
 * Holds raw SQL that lists non-deleted materials, highest product code first.
 */
package com.galtavio.query

class RawQuery {
    companion object{
        /// Material
        const val GET_MATERIAL = "Select * from MaterialMaster where isDeleted = 0 ORDER BY ProductCode DESC"
    }
}
