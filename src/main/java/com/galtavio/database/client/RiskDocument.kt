/*
 * Carries one risk document's URL, interval, id, signing time and signature URL, which Gson reads
 * from the named JSON keys.
 */
package com.galtavio.database.client

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle a missing value; Gson matches keys by exact
 * case, so the lowercase "interval" key must arrive lowercase.
 */
data class RiskDocument(
    @SerializedName("DocumentUrl")
    var documentUrl: String?,
    @SerializedName("interval")
    var interval: Int?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("SignedOn")
    var signedOn: String?,
    @SerializedName("SignatureUrl")
    var signatureUrl: String?
) :
    Serializable
