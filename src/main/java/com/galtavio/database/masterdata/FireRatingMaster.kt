/*
 * Fire rating master entry parsed from JSON, where every field defaults to null when its key is
 * absent.
 */
package com.galtavio.database.masterdata

import com.google.gson.annotations.SerializedName

data class FireRatingMaster (
    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("FireRatingValue")
    val fireRatingValue: Int? = null,
    @SerializedName("FireRatingId")
    val fireRatingId: Int? = null
)
