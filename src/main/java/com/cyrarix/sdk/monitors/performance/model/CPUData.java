package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The app's share of all cores since the previous sample, in percent.
 */
public final class CPUData {
    @JsonProperty("usage")
    public final float usage;
    @JsonProperty("cores")
    public final int cores;

    public CPUData(float usage, int cores) {
        this.usage = usage;
        this.cores = cores;
    }

    @Override
    public String toString() {
        return "CPUData{usage=" + usage + ", cores=" + cores + '}';
    }
}
