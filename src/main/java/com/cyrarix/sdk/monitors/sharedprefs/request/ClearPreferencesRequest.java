package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("shared-prefs.clear-preferences")
public class ClearPreferencesRequest implements AnsRequest<ClearPreferencesRequest.ClearPreferencesResponse> {

    @JsonProperty("name")
    public String name;

    @RequestResponse
    public static class ClearPreferencesResponse {
        @JsonProperty("name")
        public final String name;

        public ClearPreferencesResponse(String name) {
            this.name = name;
        }
    }
}
