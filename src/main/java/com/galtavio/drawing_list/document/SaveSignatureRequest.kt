/*
 * Request body for the signature upload, serialized to JSON with each field under its
 * SerializedName key.
 */
package com.galtavio.drawing_list.document

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

data class SaveSignatureRequest(

    @SerializedName("DocTypeId")
    var docTypeId: String? = null,
    @SerializedName("RefId")
    var refId: String? = null,
    @SerializedName("DrawingId")
    var drawingId: String? = null,
    @SerializedName("PostPhoto")
    var postPhoto: String? = null,
    @SerializedName("AssessmentDocId")
    var assessmentDocId: String? = null,
    @SerializedName("ProjectId")
    var projectId: String? = null,
    @SerializedName("SignatureIdentifier")
    var signatureIdentifier: String? = UUID.randomUUID().toString())
    : Serializable
