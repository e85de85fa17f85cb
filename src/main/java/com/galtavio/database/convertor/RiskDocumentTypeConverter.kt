/*
 * Performs the same Gson round trip as the MethodAssessment converter, applied to RiskDocument
 * values.
 */
package com.galtavio.database.convertor

import com.galtavio.database.client.RiskDocument
import com.google.gson.Gson

class RiskDocumentTypeConverter {

    val gson: Gson = Gson()

    fun stringToList(data: String?): RiskDocument {
        // Null input, or the text null written for a null object, returns a placeholder
        // RiskDocument rather than null.
        if (data == null || data == "null") {
            return RiskDocument("", 0, 0, "", "")
        } else {
            return gson.fromJson(data, RiskDocument::class.java)
        }
    }

    fun objectToString(someObjects: RiskDocument?): String {
        return gson.toJson(someObjects)
    }
}
