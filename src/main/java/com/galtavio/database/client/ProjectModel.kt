package com.galtavio.database.client

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads each property from the key in its SerializedName, not from its Kotlin name.
 * Serializable lets the model travel in an Intent or Bundle.
 */
data class ProjectModel(
    @SerializedName("ProjectId") var projectId: String,
    @SerializedName("SiteName") var siteName: String?,
    @SerializedName("ClientId") var clientId: String,
    @SerializedName("ProjectNumber") var projectNumber: String,
    @SerializedName("AdditionalProjectNumber") var additionalProjectNumber: String,
    @get:JvmName("getIsArchive") @SerializedName("IsArchive") var isArchive: Boolean,
    @get:JvmName("getIsClosed") @SerializedName("IsClosed") var isClosed: Boolean,
    @get:JvmName("getIsDeleted") @SerializedName("IsDeleted") var isDeleted: Boolean,
    @get:JvmName("getIsActiveDrawing") @SerializedName("IsActiveDrawing") var isActiveDrawing: Boolean,
    @SerializedName("DeletedDrawingids") var deletedDrawingids: String,
    @SerializedName("Lat") var lat: Double,
    @SerializedName("Long") var long: Double,
    @SerializedName("Range") var range: Double,
    @SerializedName("TotalRecord") var totalRecord: Long,
    @SerializedName("timeStamp")
    var timeStamp: String?,
    @SerializedName("MethodDocument")
    var methodAssessment: MethodAssessment?,
    @SerializedName("ListInstallationGuide")
    var listInstallationGuide: List<ListInstallationGuide>?
):
    Serializable
