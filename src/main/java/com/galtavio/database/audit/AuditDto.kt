/*
 * A Gson-named, Serializable record of one audited action, held in an AuditParentDto's Audit list.
 */
package com.galtavio.database.audit

import com.galtavio.util.Utills
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * The default for timeStamp runs once per construction: Utills.toUTC of the current epoch
 * milliseconds, integer-divided by 1000.
 */
class AuditDto(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Action")
    val action: Int,
    @SerializedName("ActionId")
    val actionId: Long,
    @SerializedName("Type")
    val type:Int,
    @SerializedName("Text")
    val text: String,
    @SerializedName("ParentId")
    val parentId: Long,
    @SerializedName("TimeStamp")
    val timeStamp: Long = (Utills.toUTC(Calendar.getInstance().timeInMillis) / 1000)

): Serializable {
}
