package com.cyrarix.sdk.monitors.events.model;

import java.util.Map;

/**
 * Source of the category, name and payload that make up a custom event.
 */
public interface CustomEventPayload {
    String getCategory();
    String getName();
    Map<String, Object> getPayload();
}
