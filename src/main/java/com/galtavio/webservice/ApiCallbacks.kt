package com.galtavio.webservice

import com.google.gson.JsonObject

/**
 * Each callback also receives a tag string as apiName, passed alongside the result.
 */
interface ApiCallbacks {
    fun onSuccess(jsonObject: JsonObject, apiName: String)
    fun onError(jsonObject: String, apiName: String)
    fun networkError(message: String)
}
