package com.cyrarix.sdk.internal.session.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The server's answer to a new session: its id, the device id it keeps, the session's page (url)
 * and the websocket address the SDK connects to (socketUrl).
 */
public final class SessionData {
    @JsonProperty("id")
    public final String id;
    @JsonProperty("deviceId")
    public final String deviceId;
    @JsonProperty("url")
    public final String url;
    @JsonProperty("socketUrl")
    public final String socketUrl;

    @JsonCreator
    public SessionData(@JsonProperty("id") String id,
                       @JsonProperty("deviceId") String deviceId,
                       @JsonProperty("url") String url,
                       @JsonProperty("socketUrl") String socketUrl) {
        this.id = id;
        this.deviceId = deviceId;
        this.url = url;
        this.socketUrl = socketUrl;
    }

    @Override
    public String toString() {
        return "SessionData{id='" + id + "', deviceId='" + deviceId + "', url='" + url + "', socketUrl='" + socketUrl + "'}";
    }
}
