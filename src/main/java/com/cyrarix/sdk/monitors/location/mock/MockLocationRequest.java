/*
 * Turns a JSON request to enable a mock location into an android Location. Jackson fills the
 * public fields from the named JSON keys. A tracker then calls toLocation with a provider name and
 * passes the result to the platform's mock APIs. The reply type wraps a single success flag.
 */
package com.cyrarix.sdk.monitors.location.mock;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Request("location-monitor.enable-mock")
public class MockLocationRequest implements AnsRequest<MockLocationRequest.MockLocationResponse> {

    @JsonProperty("latitude")
    public float latitude;

    @JsonProperty("longitude")
    public float longitude;

    @JsonProperty("altitude")
    public float altitude;

    @JsonProperty("verticalAccuracy")
    public float verticalAccuracy;

    @JsonProperty("horizontalAccuracy")
    public float horizontalAccuracy;

    @JsonProperty("speed")
    public float speed;

    @JsonProperty("course")
    public float course;

    @JsonProperty("timestamp")
    public String timestamp;    // Timestamp in format "yyyy-MM-dd HH:mm:ss Z"

    @JsonProperty("mockID")
    public String mockId;

    /**
     * Returns epoch millis for the instant the string names. The Z offset, not the device time
     * zone, fixes that instant, so the same wall time written with +0200 gives a value two hours
     * earlier than with +0000.
     */
    private long parseTimestamp(String timestamp) {
        long result;
        try {
            // Pattern uses "HH", a 24-hour field, so "12:00:00" is noon and "13:00:00" is 1 PM.
            // A new formatter is built per call because
            // SimpleDateFormat is not thread-safe.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault());
            result = dateFormat.parse(timestamp).getTime();
        } catch (Exception e) {
            // Any failure, including a null or malformed string, falls back to the current
            // wall-clock time, so toLocation still produces a timed fix.
            CyrarixLogger.d("Cannot parse request timestamp.");
            CyrarixLogger.e(e);
            result = System.currentTimeMillis();
        }
        return result;
    }

    /**
     * Reply to this request, serialised as one boolean under the key success.
     */
    @RequestResponse
    public static class MockLocationResponse {

        @JsonProperty("success")
        boolean success;

        public MockLocationResponse(boolean success) {
            this.success = success;
        }
    }

    /**
     * Each call builds a new Location tagged with the given provider, so LocationManagerTracker
     * gets a separate object per test provider. Horizontal accuracy becomes the accuracy radius,
     * and course becomes the bearing.
     */
    public Location toLocation(String provider) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(horizontalAccuracy);
        location.setAltitude(altitude);
        location.setSpeed(speed);
        location.setBearing(course);

        location.setTime(parseTimestamp(timestamp));
        // The mockID travels in the extras bundle so that delivered fixes can be matched back to
        // this request.
        Bundle bundle = new Bundle();
        bundle.putString("mockID", mockId);
        location.setExtras(bundle);

        // These setters exist only from API 26. Bearing and speed accuracy are fixed at 0.1
        // degrees and 0.01 m/s rather than taken from the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            location.setVerticalAccuracyMeters(verticalAccuracy);
            location.setBearingAccuracyDegrees(0.1f);
            location.setSpeedAccuracyMetersPerSecond(0.01f);
        }

        // setTestProviderLocation rejects a Location that lacks an elapsed-realtime timestamp, so
        // it is stamped with the current value.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());

        return location;
    }
}
