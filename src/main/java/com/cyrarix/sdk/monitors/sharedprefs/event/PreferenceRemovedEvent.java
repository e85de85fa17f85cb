package com.cyrarix.sdk.monitors.sharedprefs.event;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("removed")
public final class PreferenceRemovedEvent {

    @JsonProperty("name")
    public final String name;

    @JsonProperty("key")
    public final String key;

    public PreferenceRemovedEvent(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
