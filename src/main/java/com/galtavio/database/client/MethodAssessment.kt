package com.galtavio.database.client

import java.io.Serializable

/**
 * Property names are the JSON keys as written, so renaming one changes serialization.
 */
data class MethodAssessment(
        var Id: Long,
        var DocumentUrl: String,
        var SignatureUrl: String,
        var interval: String,
        var SignedOn: String
) : Serializable
