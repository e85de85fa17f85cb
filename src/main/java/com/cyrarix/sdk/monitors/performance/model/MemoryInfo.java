package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Device memory in bytes, and the heap the app uses.
 */
public final class MemoryInfo {
    @JsonProperty("total")
    public final long total;
    @JsonProperty("available")
    public final long available;
    @JsonProperty("low")
    public final boolean low;
    @JsonProperty("appUsed")
    public final long appUsed;

    public MemoryInfo(long total, long available, boolean low, long appUsed) {
        this.total = total;
        this.available = available;
        this.low = low;
        this.appUsed = appUsed;
    }

    @Override
    public String toString() {
        return "MemoryInfo{total=" + total + ", available=" + available + ", low=" + low + ", appUsed=" + appUsed + '}';
    }
}
