/*
 * Serializes a list of ListInstallationGuide objects to a Gson JSON string and parses it back, so
 * Room can keep the list in one text column; null maps to null both ways.
 */
package com.galtavio.database.client;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class ListInstallationGuideConverter implements Serializable {

    @TypeConverter
    public String fromOptionValuesList(List<ListInstallationGuide> optionValues) {
        if (optionValues == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson reads and
        // writes each element as a ListInstallationGuide.
        Type type = new TypeToken<List<ListInstallationGuide>>() {             }.getType();
        return gson.toJson(optionValues, type);
    }

    @TypeConverter
    public List<ListInstallationGuide> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<ListInstallationGuide>>() {             }.getType();
        return gson.fromJson(optionValuesString, type);
    }

}
