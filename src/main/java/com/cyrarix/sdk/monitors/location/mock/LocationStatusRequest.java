package com.cyrarix.sdk.monitors.location.mock;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("location-monitor.status")
public class LocationStatusRequest implements AnsRequest<LocationStatusRequest.LocationStatusResponse> {

    @RequestResponse
    public static class LocationStatusResponse {

        @JsonProperty("hasPermission")
        boolean hasPermission;

        public LocationStatusResponse(boolean hasPermission) {
            this.hasPermission = hasPermission;
        }
    }
}
