package com.galtavio.database.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads and writes each property under the key in its SerializedName.
 */
data class MethodAssessment(
        @SerializedName("Id") var id: Long,
        @SerializedName("DocumentUrl") var documentUrl: String,
        @SerializedName("SignatureUrl") var signatureUrl: String,
        var interval: String,
        @SerializedName("SignedOn") var signedOn: String
) : Serializable
