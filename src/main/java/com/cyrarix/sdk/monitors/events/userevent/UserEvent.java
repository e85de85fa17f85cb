package com.cyrarix.sdk.monitors.events.userevent;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Sent as a "user-event" message; the three fields below are serialized under the names given in
 * their JsonProperty annotations.
 */
@Event("user-event")
public class UserEvent {
    @JsonProperty("name")
    public final String name;
    @JsonProperty("category")
    public final String category;
    @JsonProperty("payload")
    public final Map<String, Object> payload;

    public UserEvent(String name, String category, Map<String, Object> payload) {
        this.name = name;
        this.category = category;
        this.payload = payload;
    }
}
