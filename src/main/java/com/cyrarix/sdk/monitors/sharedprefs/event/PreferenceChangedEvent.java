package com.cyrarix.sdk.monitors.sharedprefs.event;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("changed")
public final class PreferenceChangedEvent {

    @JsonProperty("name")
    public final String name;

    @JsonProperty("key")
    public final String key;

    @JsonProperty("value")
    public final PreferenceValue value;

    public PreferenceChangedEvent(String name, String key, PreferenceValue value) {
        this.name = name;
        this.key = key;
        this.value = value;
    }
}
