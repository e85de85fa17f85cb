package com.galtavio.database.pin

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

/**
 * Room table for pin photos; LocalId is assigned by Room on insert when left at 0, and
 * PhotoIdentifier gets a fresh random UUID per new instance.
 */
@Entity(tableName = "Photos")
data class PhotosModel(
    @SerializedName("Localid")
    @PrimaryKey(autoGenerate = true)
    var LocalId: Long = 0,
    var Id: Long = 0,
    var DrawingId: Long = 0,
    var ProjectId: Long = 0,
    var OperativeId: Long = 0,
    var CompanyId: Long = 0,
    var Base64: String = "",
    var Url: String = "",
    var IsSync: Boolean = false,
    var AddedOn: String = "",
    var PinId: String = "",
    var IsDeleted: Boolean = false,
    var AuditId: String = "",
    @SerializedName("UniqueIdentifier")
    var PhotoIdentifier: String? = UUID.randomUUID().toString()


) : Serializable {
    // Two photos are equal when their URLs end in the same path segment
    override fun equals(other: Any?): Boolean {

        // A non-PhotosModel or null argument throws here instead of returning false.
        val temp: PhotosModel = other as PhotosModel

        // Only the text after the last slash is compared, so differing hosts or folders still
        // count as equal; two empty Urls are equal.
        return Url.split("/")[Url.split("/").size - 1] == temp.Url.split("/")[temp.Url.split("/").size - 1]
    }
}
