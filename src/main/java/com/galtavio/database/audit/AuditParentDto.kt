/*
 * Wraps the AuditDto entries for one record together with its operation, sync flag, time stamp and
 * a random identifier, for Gson serialization.
 */
package com.galtavio.database.audit

import com.galtavio.util.Utills
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

/**
 * Defaults run per instance, so each instance gets a fresh UUID string; columnUniqueRef is a plain
 * constructor parameter that is kept only through pinId.
 */
class AuditParentDto(
    @SerializedName("LocalId")
    var id: Long,
    @SerializedName("Operation")
    var operation:Int,
    @SerializedName("AuditId")
    var auditId: Long=0,
    columnUniqueRef: String,
    @SerializedName("IsSync")
    var isSync:Boolean,
    @SerializedName("TimeStamp")
    val timeStamp: Long = (Utills.toUTC(Calendar.getInstance().timeInMillis) / 1000),
    @SerializedName("UniqueIdentifier")
    val auditIdentifier: String = UUID.randomUUID().toString()
): Serializable {

    /** Callers name it columnUniqueRef when they build the parent. */
    @SerializedName("PinId")
    var pinId: String = columnUniqueRef

    /**
     * Starts as an empty list.
     */
    @SerializedName("Audit")
    var auditDtos:ArrayList<AuditDto> = ArrayList()
}
