/*
 * Event reporting whether location tracking is enabled, serialised as one boolean under the key
 * location.
 */
package com.cyrarix.sdk.monitors.location.status;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("tracking-status-updated")
public class TrackingStatusEvent {

    @JsonProperty("location")
    private boolean locationEnabled;

    public TrackingStatusEvent(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }
}
