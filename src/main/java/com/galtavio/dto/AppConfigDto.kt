/*
 * Gson-mapped app configuration record. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null.
 */
package com.galtavio.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppConfigDto(

    @SerializedName("AppVersion")
    var appVersion: Float? = null,

    @SerializedName("AppconfigId")
    val appconfigId: Int? = null,

    @SerializedName("LogoName")
    val logoName: String? = null,

    @SerializedName("IsForcefullyUpdate")
    val isForcefullyUpdate: Boolean? = null,

    @SerializedName("CreatedOn")
    val createdOn: Int? = null,

    @SerializedName("VersionDesc")
    val versionDesc: String? = null,

    @SerializedName("Package")
    val packageName: Int? = null,

    @SerializedName("DeviceTypeId")
    val deviceTypeId: Int? = null,

    @SerializedName("TrialDays")
    val trialDays: Int? = null
) : Serializable
