/*
 * Holds one photo as both a Room row in table Photos and a Gson-mapped JSON record. Equality and
 * hashing look only at the last path segment of url, so records with different ids still match
 * when their URLs end in the same name.
 */
package com.galtavio.database.pin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

/**
 * localId is filled in by Room on insert when it is left at 0, and each new instance gets a fresh
 * random photoIdentifier.
 */
@Entity(tableName = "Photos")
data class PhotosModel(
    @SerializedName("Localid")
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0,
    @SerializedName("Id") var id: Long = 0,
    @SerializedName("DrawingId") var drawingId: Long = 0,
    @SerializedName("ProjectId") var projectId: Long = 0,
    @SerializedName("OperativeId") var operativeId: Long = 0,
    @SerializedName("CompanyId") var companyId: Long = 0,
    @SerializedName("Base64") var base64: String = "",
    @SerializedName("Url") var url: String = "",
    @get:JvmName("getIsSync") @SerializedName("IsSync") var isSync: Boolean = false,
    @SerializedName("AddedOn") var addedOn: String = "",
    @SerializedName("PinId") var pinId: String = "",
    @get:JvmName("getIsDeleted") @SerializedName("IsDeleted") var isDeleted: Boolean = false,
    @SerializedName("AuditId") var auditId: String = "",
    @SerializedName("UniqueIdentifier")
    var photoIdentifier: String? = UUID.randomUUID().toString()


) : Serializable {
    // Two photos are equal when their URLs end in the same path segment
    override fun equals(other: Any?): Boolean {

        // Expects a non-null PhotosModel, since no type check comes before the cast.
        val temp: PhotosModel = other as PhotosModel

        // For example x/p/a.jpg and y/a.jpg both end in a.jpg, so they compare equal.
        return url.split("/")[url.split("/").size - 1] == temp.url.split("/")[temp.url.split("/").size - 1]
    }

    // Hashes the same last path segment that equals compares
    override fun hashCode(): Int {
        return url.split("/")[url.split("/").size - 1].hashCode()
    }
}
