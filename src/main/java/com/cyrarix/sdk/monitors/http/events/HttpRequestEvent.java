/*
 * Holds one captured HTTP request with a flag marking a large body, as a value object tagged with
 * the event name "http-request". Jackson writes the two fields under the keys "request" and
 * "large_body".
 */
package com.cyrarix.sdk.monitors.http.events;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.http.HttpRequest;
import com.fasterxml.jackson.annotation.JsonProperty;

@Event("http-request")
public class HttpRequestEvent {
    @JsonProperty("request")
    private final HttpRequest request;
    @JsonProperty("large_body")
    private final boolean largeBody;

    public HttpRequestEvent(HttpRequest request, boolean largeBody) {
        this.request = request;
        this.largeBody = largeBody;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HttpRequestEvent that = (HttpRequestEvent) o;

        if (largeBody != that.largeBody) return false;
        return request != null ? request.equals(that.request) : that.request == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals: a null request counts as 0, then the result is 31
        // times that plus 1 or 0 for the flag, so a null request with a large body hashes to 1.
        int result = request != null ? request.hashCode() : 0;
        result = 31 * result + (largeBody ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HttpRequestEvent{" +
                "request='" + request + '\'' +
                ", largeBody=" + largeBody +
                '}';
    }
}
