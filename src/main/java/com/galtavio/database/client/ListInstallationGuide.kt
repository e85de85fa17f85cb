/*
 * Describes one installation guide entry for a project under Gson key names; every property
 * defaults to null, so JSON with missing keys still builds an object.
 */
package com.galtavio.database.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id is var, so it is the one property that can change after construction.
 */
data class ListInstallationGuide(
    @SerializedName(value = "IsDeleted") val isDeleted: Boolean? = null,
    @SerializedName(value = "Id") var id: Long? = null,
    @SerializedName(value = "InstallationCode") val installationCode: String? = null,
    @SerializedName(value = "ProjectId") val projectId: Int? = null,
    @SerializedName(value = "OriginalInstallationFileName") val originalInstallationFileName: String? = null,
    @SerializedName(value = "InstallationName") val installationName: String? = null,
    @SerializedName(value = "InstallationType") val installationType: Int? = null
) : Serializable
