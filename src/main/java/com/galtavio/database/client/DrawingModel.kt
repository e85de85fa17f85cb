/*
 * Holds one drawing record as Gson maps it from server JSON keys; every server field is nullable,
 * so an absent key leaves null instead of failing. It is Serializable so the whole object can go
 * through Java serialization.
 */
package com.galtavio.database.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isNewDataAvailable has no SerializedName, so Gson matches it under its own property name.
 */
data class DrawingModel(
    @SerializedName(value = "DrawingId") var drawingId: Long?,
    @SerializedName(value = "IsDeleted") var isDeleted: Boolean?,
    @SerializedName(value = "IsAssigned") var isAssigned: Boolean?,
    @SerializedName(value = "ProjectId") var projectId: Int?,
    @SerializedName(value = "DrawingName") var drawingName: String?,
    @SerializedName(value = "RiskDocument") var riskDocument: RiskDocument?,
    @SerializedName(value = "DrawingStatus") var drawingStatus: Long?,
    @SerializedName(value = "DrawingResolution") var drawingResolution: String?,
    @SerializedName(value = "Suffix") var suffix: String?,
    @SerializedName(value = "DocumentURL") var documentURL: String?,
    @SerializedName(value = "TotalRecord") var totalRecord: Int?,
    @SerializedName(value = "ClientId") var clientId: Int?,
    @SerializedName(value = "Id") var id: Int?,
    @SerializedName(value = "timeStamp") var timeStamp: String?,
    var isNewDataAvailable: Boolean = false
) : Serializable {
    /** Pins on the drawing and completed pins, counted by the drawing screen (not stored or sent). */
    @Transient var totalPins: Int = 0
    /**
     * Transient like totalPins, so both Gson and Java serialization skip it and each deserialized
     * copy starts at 0.
     */
    @Transient var pinCount: Int = 0
    /**
     * Also transient, so it is never written to JSON and reads back as 0.
     */
    @Transient var finalInspecteVisitsMax: Int = 0
}
