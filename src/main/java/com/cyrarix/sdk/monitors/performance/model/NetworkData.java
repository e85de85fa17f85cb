package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Bytes the app received and sent since boot.
 */
public final class NetworkData {
    @JsonProperty("received")
    public final long received;
    @JsonProperty("sent")
    public final long sent;

    public NetworkData(long received, long sent) {
        this.received = received;
        this.sent = sent;
    }

    @Override
    public String toString() {
        return "NetworkData{received=" + received + ", sent=" + sent + '}';
    }
}
