/*
 * Company record whose fields are read from the JSON keys CompanyID, CompanyName and SubDomain by
 * Gson.
 */
package com.galtavio.database.company

import com.google.gson.annotations.SerializedName

data class CompanyModel(
    @SerializedName("CompanyID")
    var companyId: Long,
    @SerializedName("CompanyName")
    var companyName: String,
    @SerializedName("SubDomain")
    var subDomain: String
)
