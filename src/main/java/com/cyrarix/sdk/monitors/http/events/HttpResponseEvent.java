package com.cyrarix.sdk.monitors.http.events;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.http.HttpResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Sent as the "http-response" event, the counterpart of the request event; "channelId" names the
 * tracker that reported it.
 */
@Event("http-response")
public class HttpResponseEvent {
    @JsonProperty("channelId")
    private final String channelId;
    @JsonProperty("response")
    private final HttpResponse response;
    @JsonProperty("large_body")
    private final boolean largeBody;

    public HttpResponseEvent(String channelId, HttpResponse response, boolean largeBody) {
        this.channelId = channelId;
        this.response = response;
        this.largeBody = largeBody;
    }

    @Override
    public String toString() {
        return "HttpResponseEvent{" +
                "channelId='" + channelId + '\'' +
                ", response=" + response +
                ", largeBody=" + largeBody +
                '}';
    }
}
