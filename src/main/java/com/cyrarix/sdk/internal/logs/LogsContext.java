package com.cyrarix.sdk.internal.logs;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Who a diagnostic report comes from.
 */
public final class LogsContext {
    @JsonProperty("sdkVersion")
    public final String sdkVersion;
    @JsonProperty("apiHost")
    public final String apiHost;
    @JsonProperty("apiKey")
    public final String apiKey;
    @JsonProperty("sessionId")
    public final String sessionId;
    @JsonProperty("deviceId")
    public final String deviceId;

    public LogsContext(String sdkVersion, String apiHost, String apiKey, String sessionId, String deviceId) {
        this.sdkVersion = sdkVersion;
        this.apiHost = apiHost;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }
}
