package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("shared-prefs.set-preference")
public class SetPreferenceRequest implements AnsRequest<SetPreferenceRequest.SetPreferenceResponse> {

    @JsonProperty("name")
    public String name;

    @JsonProperty("key")
    public String key;

    @JsonProperty("value")
    public PreferenceValue value;

    @RequestResponse
    public static class SetPreferenceResponse {
        @JsonProperty("name")
        public final String name;
        @JsonProperty("key")
        public final String key;
        @JsonProperty("value")
        public final PreferenceValue value;

        public SetPreferenceResponse(String name, String key, PreferenceValue value) {
            this.name = name;
            this.key = key;
            this.value = value;
        }
    }
}
