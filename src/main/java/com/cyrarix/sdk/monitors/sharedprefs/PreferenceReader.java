/*
 * Reads one key from a named private preference file and wraps it as a typed value, or fails when
 * the key is absent.
 */
package com.cyrarix.sdk.monitors.sharedprefs;

import android.content.Context;

import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;

import java.util.Map;

final class PreferenceReader {

    protected final Context context;

    PreferenceReader(Context context) {
        this.context = context;
    }

    PreferenceValue read(String domain, String key) throws PreferenceNotFoundException {
        Map<String, ?> data = context.getSharedPreferences(domain, Context.MODE_PRIVATE).getAll();
        Object value = data.get(key);
        // getAll omits keys that are not stored, so a null here means the key is missing.
        if (value == null) {
            throw new PreferenceNotFoundException(key);
        } else {
            return PreferenceMapper.toValue(value);
        }
    }
}
