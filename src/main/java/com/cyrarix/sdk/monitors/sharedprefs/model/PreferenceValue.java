/*
 * Wraps a preference value as untyped data plus a PreferenceType tag, which Jackson writes and
 * reads as "data" and "type" fields through the annotated constructor.
 */
package com.cyrarix.sdk.monitors.sharedprefs.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Set;

@SuppressWarnings("unused")
public final class PreferenceValue {

    public static PreferenceValue stringSetValue(Set<String> stringSet) {
        return new PreferenceValue(stringSet, PreferenceType.STRING_SET);
    }

    public static PreferenceValue stringValue(String value) {
        return new PreferenceValue(value, PreferenceType.STRING);
    }

    /**
     * Declared as Object because its runtime class follows type, for example a Set for STRING_SET
     * and a String for STRING, so readers check type before casting.
     */
    @JsonProperty("data")
    public final Object data;

    @JsonProperty("type")
    public final PreferenceType type;

    @JsonCreator
    public PreferenceValue(@JsonProperty("data") Object object, @JsonProperty("type") PreferenceType type) {
        this.data = object;
        this.type = type;
    }
}
