package com.galtavio.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a response's "ApiStatus" list (codes in constants/ApiUtils).
 */
data class ApiStatusModel(
    @SerializedName("ResponseCode")
    val responseCode: Int,
    @SerializedName("ResponseMessage")
    val responseMessage: String
)
