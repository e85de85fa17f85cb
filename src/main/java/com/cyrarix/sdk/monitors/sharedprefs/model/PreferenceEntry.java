/*
 * Holds one preference key paired with its typed value, written by Jackson as "key" and "value"
 * fields; toString labels the key as preferenceKey.
 */
package com.cyrarix.sdk.monitors.sharedprefs.model;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public final class PreferenceEntry {

    @JsonProperty("key")
    public final String key;

    @JsonProperty("value")
    public final PreferenceValue value;

    public PreferenceEntry(String key, PreferenceValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return '{' + "preferenceKey='" + key + '\'' + ", value=" + value + '}';
    }
}
