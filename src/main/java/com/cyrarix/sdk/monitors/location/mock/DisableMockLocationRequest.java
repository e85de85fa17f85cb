package com.cyrarix.sdk.monitors.location.mock;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("location-monitor.disable-mock")
public class DisableMockLocationRequest implements AnsRequest<DisableMockLocationRequest.DisableMockLocationResponse> {

    @RequestResponse
    public static class DisableMockLocationResponse {

        @JsonProperty("success")
        boolean success;

        public DisableMockLocationResponse(boolean success) {
            this.success = success;
        }
    }
}
