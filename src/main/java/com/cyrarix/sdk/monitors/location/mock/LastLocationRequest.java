package com.cyrarix.sdk.monitors.location.mock;

import android.location.Location;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.location.status.LocationEvent;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@Request("location-monitor.last-location")
public class LastLocationRequest implements AnsRequest<LastLocationRequest.LastLocationResponse> {

    /**
     * Carries the same keys as the location event.
     */
    @RequestResponse
    public static class LastLocationResponse {

        @JsonUnwrapped
        final LocationEvent location;

        public LastLocationResponse(Location location) {
            this.location = new LocationEvent(location);
        }
    }
}
