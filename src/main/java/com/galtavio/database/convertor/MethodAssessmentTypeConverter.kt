/*
 * Turns a MethodAssessment into Gson JSON text and back, so that it can be stored as one string.
 */
package com.galtavio.database.convertor

import com.galtavio.database.client.MethodAssessment
import com.google.gson.Gson

class MethodAssessmentTypeConverter {

    val gson: Gson = Gson()

    fun stringToList(data: String?): MethodAssessment {
        if (data == null || data == "null") {
            return MethodAssessment(0, "", "", "", "")
        } else {
            return gson.fromJson(data, MethodAssessment::class.java)
        }
    }

    fun objectToString(someObjects: MethodAssessment?): String {
        // A null object serializes to the text null, which stringToList turns back into a
        // placeholder object.
        return gson.toJson(someObjects)
    }
}
