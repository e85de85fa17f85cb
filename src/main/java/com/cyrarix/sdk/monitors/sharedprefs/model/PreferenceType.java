/*
 * Lists the kinds of value a preference can hold; @JsonValue makes Jackson write each constant as
 * its lowercase text, such as "string-set" for STRING_SET.
 */
package com.cyrarix.sdk.monitors.sharedprefs.model;

import com.fasterxml.jackson.annotation.JsonValue;

public enum PreferenceType {
    BOOLEAN("boolean"),
    INTEGER("integer"),
    STRING("string"),
    FLOAT("float"),
    LONG("long"),
    STRING_SET("string-set");

    @JsonValue
    public final String type;

    PreferenceType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type;
    }
}
