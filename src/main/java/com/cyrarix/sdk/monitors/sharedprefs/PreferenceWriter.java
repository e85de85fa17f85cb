/*
 * Stores one typed value into a named preference file. It picks the editor call from the value's
 * declared type and coerces the data where that type accepts several number classes.
 */
package com.cyrarix.sdk.monitors.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

final class PreferenceWriter {

    private final Context context;

    PreferenceWriter(Context context) {
        this.context = context;
    }

    void write(String name, String key, PreferenceValue value) throws PreferenceWriteException {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        // STRING, BOOLEAN and INTEGER cast the data directly, so data of any other class fails
        // with ClassCastException. LONG and FLOAT go through the coercion helpers below.
        switch (value.type) {
            case STRING:
                editor.putString(key, (String) value.data);
                break;
            case BOOLEAN:
                editor.putBoolean(key, (Boolean) value.data);
                break;
            case LONG:
                editor.putLong(key, toLong(value.data));
                break;
            case INTEGER:
                editor.putInt(key, (Integer) value.data);
                break;
            case FLOAT:
                editor.putFloat(key, toFloat(value.data));
                break;
            case STRING_SET:
                editor.putStringSet(key, toStringSet(value.data));
                break;
            default:
                // Reached only for a declared type outside the six handled above.
                throw new PreferenceWriteException();
        }
        // apply updates memory at once and writes to disk in the background, so disk failures are
        // not reported to the caller.
        editor.apply();
    }

    /**
     * Accepts Double, Integer, Long or Float; for example, a Double 2.5 becomes 2.5f. Any other
     * class fails on the final Float cast.
     */
    private float toFloat(Object value) {
        if (value instanceof Double)
            return ((Double) value).floatValue();
        else
            return value instanceof Integer ? (float) (Integer) value :
                    value instanceof Long ? (float) (Long) value : (Float) value;
    }

    /**
     * Accepts Long, Integer, Double or Float. Fractions are truncated toward zero, so a Double 7.9
     * becomes 7.
     */
    private long toLong(Object value) {
        if (value instanceof Long)
            return ((Long) value).longValue();
        else
            return value instanceof Integer ? (long) (Integer) value :
                    value instanceof Double ? ((Double) value).longValue() : ((Float) value).longValue();
    }

    /**
     * Copies any string collection into a new HashSet, so duplicates collapse.
     */
    private Set<String> toStringSet(Object value) {
        return new HashSet<>((Collection<? extends String>) value);
    }
}
