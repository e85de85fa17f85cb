/*
 * Converts the app's preference files into report models. Each file's raw key/value map is wrapped
 * as typed values, passed with the file name through the configured filter, and turned into a list
 * of entries under that name. toValue and typeOf are also used on their own, by the reader and the
 * monitor's change events, where no filter runs.
 */
package com.cyrarix.sdk.monitors.sharedprefs;

import android.content.SharedPreferences;

import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceEntry;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceType;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferencesFile;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class PreferenceMapper {

    private final SharedPreferencesMonitor.Filter filter;

    PreferenceMapper(SharedPreferencesMonitor.Filter filter) {
        this.filter = filter;
    }

    /**
     * Builds one PreferencesFile per map entry, in the map's iteration order, so an empty map
     * yields an empty list. The filter sees the full typed map for a file, and only the map it
     * returns becomes that file's entries.
     */
    List<PreferencesFile> toFileModels(Map<String, SharedPreferences> preferences) {
        List<PreferencesFile> files = new LinkedList<>();
        for (Map.Entry<String, SharedPreferences> entry : preferences.entrySet()) {
            Map<String, PreferenceValue> preferences_data = toValueMap(entry.getValue());
            Map<String, PreferenceValue> filtered_data = filter.filter(entry.getKey(), preferences_data);
            List<PreferenceEntry> entries = toEntryList(filtered_data);
            files.add(new PreferencesFile(entry.getKey(), entries));
        }
        return files;
    }

    /**
     * Walks the file's current contents and types each value; the HashMap does not keep any key
     * order.
     */
    private Map<String, PreferenceValue> toValueMap(SharedPreferences preferences) {
        Map<String, PreferenceValue> values = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            values.put(entry.getKey(), toValue(entry.getValue()));
        }
        return values;
    }

    private List<PreferenceEntry> toEntryList(Map<String, PreferenceValue> data) {
        List<PreferenceEntry> entries = new LinkedList<>();
        for (Map.Entry<String, PreferenceValue> entry : data.entrySet()) {
            entries.add(new PreferenceEntry(entry.getKey(), entry.getValue()));
        }
        return entries;
    }

    /**
     * Pairs the raw object with its detected type, without copying or converting the data itself.
     */
    static PreferenceValue toValue(Object value) {
        return new PreferenceValue(value, typeOf(value));
    }

    /**
     * Checks the runtime class of a stored value. Anything not matched above, such as the
     * Set<String> that getAll returns for a string set, falls through to STRING_SET.
     */
    private static PreferenceType typeOf(Object value) {
        if (value instanceof String) {
            return PreferenceType.STRING;
        } else if (value instanceof Boolean) {
            return PreferenceType.BOOLEAN;
        } else if (value instanceof Long) {
            return PreferenceType.LONG;
        } else if (value instanceof Integer) {
            return PreferenceType.INTEGER;
        } else if (value instanceof Float) {
            return PreferenceType.FLOAT;
        } else {
            return PreferenceType.STRING_SET;
        }
    }
}
