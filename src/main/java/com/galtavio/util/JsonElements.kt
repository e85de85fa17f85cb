package com.galtavio.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The element as a JSON object, or null when it is missing or JSON null.
 */
fun asJsonObjectOrNull(e: JsonElement?): JsonObject? =
    if (e == null || e.isJsonNull) null else e.asJsonObject
