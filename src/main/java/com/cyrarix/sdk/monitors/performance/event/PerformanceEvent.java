/*
 * Bundles one snapshot of device performance into an immutable value: battery, CPU, per-key disk
 * I/O, memory, network and frame rate. Jackson serializes the fields under the property names
 * given in their annotations. equals and hashCode compare all six fields, so two snapshots with
 * the same readings are interchangeable as keys or set members.
 */
package com.cyrarix.sdk.monitors.performance.event;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.performance.model.BatteryData;
import com.cyrarix.sdk.monitors.performance.model.CPUData;
import com.cyrarix.sdk.monitors.performance.model.DiskIOData;
import com.cyrarix.sdk.monitors.performance.model.MemoryInfo;
import com.cyrarix.sdk.monitors.performance.model.NetworkData;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Tagged with the event name "performance".
 */
@Event("performance")
public class PerformanceEvent {
    @JsonProperty("battery")
    private final BatteryData battery;

    @JsonProperty("cpu")
    private final CPUData cpu;

    @JsonProperty("diskIO")
    private final Map<String, DiskIOData> diskIO;

    @JsonProperty("memoryInfo")
    private final MemoryInfo memoryInfo;

    @JsonProperty("network")
    private final NetworkData network;

    @JsonProperty("fps")
    private final float fps;

    /**
     * Every argument is stored as given, so any of the object fields may be null; equals, hashCode
     * and toString all handle null.
     */
    public PerformanceEvent(BatteryData battery,
                            CPUData cpu,
                            Map<String, DiskIOData> diskIO,
                            MemoryInfo memoryInfo,
                            NetworkData network,
                            float fps) {
        this.battery = battery;
        this.cpu = cpu;
        this.diskIO = diskIO;
        this.memoryInfo = memoryInfo;
        this.network = network;
        this.fps = fps;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PerformanceEvent that = (PerformanceEvent) o;

        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f.
        if (Float.compare(that.fps, fps) != 0) return false;
        if (battery != null ? !battery.equals(that.battery) : that.battery != null) return false;
        if (cpu != null ? !cpu.equals(that.cpu) : that.cpu != null) return false;
        if (diskIO != null ? !diskIO.equals(that.diskIO) : that.diskIO != null) return false;
        if (memoryInfo != null ? !memoryInfo.equals(that.memoryInfo) : that.memoryInfo != null)
            return false;
        return network != null ? network.equals(that.network) : that.network == null;

    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, in the usual 31-multiplier form; the
        // field order differs from equals, but that does not affect consistency.
        int result = cpu != null ? cpu.hashCode() : 0;
        result = 31 * result + (battery != null ? battery.hashCode() : 0);
        result = 31 * result + (diskIO != null ? diskIO.hashCode() : 0);
        result = 31 * result + (memoryInfo != null ? memoryInfo.hashCode() : 0);
        result = 31 * result + (network != null ? network.hashCode() : 0);
        // -0.0f != +0.0f is false, so both zeros hash to 0. Any other value, NaN included, hashes
        // to its canonical float bits.
        result = 31 * result + (fps != +0.0f ? Float.floatToIntBits(fps) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, and null fields print as "null".
        return "PerformanceEvent{" +
                "battery=" + battery +
                ", cpu=" + cpu +
                ", diskIO=" + diskIO +
                ", memoryInfo=" + memoryInfo +
                ", network=" + network +
                ", fps=" + fps +
                '}';
    }
}
