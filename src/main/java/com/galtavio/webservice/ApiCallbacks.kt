package com.galtavio.webservice

import com.google.gson.JsonObject

/**
 * Each callback also receives a tag string as anEnum, passed alongside the result.
 */
interface ApiCallbacks {
    fun onSuccess(jsonObject: JsonObject, anEnum: String)
    fun onError(jsonObject: String, anEnum: String)
    fun networkError(message: String)
}
