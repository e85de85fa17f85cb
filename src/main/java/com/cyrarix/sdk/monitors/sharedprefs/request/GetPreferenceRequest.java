package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("shared-prefs.get-preference")
public class GetPreferenceRequest implements AnsRequest<GetPreferenceRequest.GetPreferenceResponse> {

    @JsonProperty("name")
    public String name;

    @JsonProperty("key")
    public String key;

    @RequestResponse
    public static class GetPreferenceResponse {
        @JsonProperty("name")
        public final String name;
        @JsonProperty("key")
        public final String key;
        @JsonProperty("value")
        public final PreferenceValue value;

        public GetPreferenceResponse(String name, String key, PreferenceValue value) {
            this.name = name;
            this.key = key;
            this.value = value;
        }
    }
}
