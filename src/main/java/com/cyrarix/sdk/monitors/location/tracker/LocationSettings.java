/*
 * Holds the update interval and minimum distance that LocationManagerTracker passes to
 * LocationManager, and is built only through its builder. minTime defaults to 1000 ms and
 * minDistance to 0.
 */
package com.cyrarix.sdk.monitors.location.tracker;

public class LocationSettings {

    public static class Builder {

        /**
         * build returns this same instance, so setters called after build still change the
         * returned settings.
         */
        private LocationSettings settings = new LocationSettings();

        private Builder() {}

        public LocationSettings build() {
            return settings;
        }

        public Builder minDistance(float minDistance) {
            settings.minDistance = minDistance;
            return this;
        }

        public Builder minTime(long minTime) {
            settings.minTime = minTime;
            return this;
        }
    }

    private float minDistance;
    private long minTime = 1000L;

    public static Builder builder() {
        return new Builder();
    }

    public float getMinDistance() {
        return minDistance;
    }

    public long getMinTime() {
        return minTime;
    }

    private LocationSettings() {
    }
}
