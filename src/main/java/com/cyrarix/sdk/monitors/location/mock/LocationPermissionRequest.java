package com.cyrarix.sdk.monitors.location.mock;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("location-monitor.request-permission")
public class LocationPermissionRequest implements AnsRequest<LocationPermissionRequest.LocationPermissionResponse> {

    @RequestResponse
    public static class LocationPermissionResponse {

        @JsonProperty("granted")
        boolean granted;

        public LocationPermissionResponse(boolean granted) {
            this.granted = granted;
        }
    }
}
