package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("shared-prefs.remove-preference")
public class RemovePreferenceRequest implements AnsRequest<RemovePreferenceRequest.RemovePreferenceResponse> {

    @JsonProperty("name")
    public String name;

    @JsonProperty("key")
    public String key;

    @RequestResponse
    public static class RemovePreferenceResponse {
        @JsonProperty("name")
        public final String name;
        @JsonProperty("key")
        public final String key;

        public RemovePreferenceResponse(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }
}
