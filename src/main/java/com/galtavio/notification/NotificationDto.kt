package com.galtavio.notification

import com.google.gson.annotations.SerializedName

/**
 * A status push: actionId is the ApiStatus code, body its message, refId the record it concerns.
 */
data class NotificationDto(
    @SerializedName(value = "ActionId", alternate = ["actionId"])
    val actionId: String,
    @SerializedName(value = "Body", alternate = ["body"])
    val body: String,
    @SerializedName(value = "RefId", alternate = ["refId"])
    val refId: Long
)
