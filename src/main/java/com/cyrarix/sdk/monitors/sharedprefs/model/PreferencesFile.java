package com.cyrarix.sdk.monitors.sharedprefs.model;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One SharedPreferences file: its name and its entries.
 */
@RequestResponse
public final class PreferencesFile {

    @JsonProperty("name")
    public final String name;

    @JsonProperty("preferences")
    public final List<PreferenceEntry> preferences;

    public PreferencesFile(String name, List<PreferenceEntry> preferences) {
        this.name = name;
        this.preferences = preferences;
    }
}
