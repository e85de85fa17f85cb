package com.cyrarix.sdk.monitors.performance.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class BatteryData {
    @JsonProperty("level")
    public final float level;
    @JsonProperty("charging")
    public final boolean charging;
    @JsonProperty("temperature")
    public final float temperature;

    public BatteryData(float level, boolean charging, float temperature) {
        this.level = level;
        this.charging = charging;
        this.temperature = temperature;
    }

    @Override
    public String toString() {
        return "BatteryData{level=" + level + ", charging=" + charging + ", temperature=" + temperature + '}';
    }
}
