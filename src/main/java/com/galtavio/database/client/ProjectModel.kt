package com.galtavio.database.client

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches the unannotated properties by their exact names, so renaming one silently drops its
 * JSON value. The three annotated properties read the keys shown, not their Kotlin names.
 * Serializable lets the model travel in an Intent or Bundle.
 */
data class ProjectModel(
    var ProjectId: String,
    var SiteName: String?,
    var ClientId: String,
    var ProjectNumber: String,
    var AdditionalProjectNumber: String,
    var IsArchive: Boolean,
    var IsClosed: Boolean,
    var IsDeleted: Boolean,
    var IsActiveDrawing: Boolean,
    var DeletedDrawingids: String,
    var Lat: Double,
    var Long: Double,
    var Range: Double,
    var TotalRecord: Long,
    @SerializedName("timeStamp")
    var timeStamp: String?,
    @SerializedName("MethodDocument")
    var methodAssessment: MethodAssessment?,
    @SerializedName("ListInstallationGuide")
    var listInstallationGuide: List<ListInstallationGuide>?
):
    Serializable
