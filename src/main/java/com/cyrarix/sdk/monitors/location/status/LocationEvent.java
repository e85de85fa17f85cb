package com.cyrarix.sdk.monitors.location.status;

import android.location.Location;
import android.os.Build;

import com.cyrarix.sdk.core.message.Event;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sent as the "location-updated" event, with the keys of the mock location request; mockID is set
 * only for a mocked location.
 */
@Event("location-updated")
public class LocationEvent {

    @JsonProperty("latitude")
    final double latitude;
    @JsonProperty("longitude")
    final double longitude;
    @JsonProperty("altitude")
    final double altitude;
    @JsonProperty("verticalAccuracy")
    final float verticalAccuracy;
    @JsonProperty("horizontalAccuracy")
    final float horizontalAccuracy;
    @JsonProperty("speed")
    final float speed;
    @JsonProperty("course")
    final float course;
    @JsonProperty("timestamp")
    final String timestamp;
    @JsonProperty("mockID")
    final String mockId;

    public LocationEvent(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        verticalAccuracy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? location.getVerticalAccuracyMeters() : 0;
        horizontalAccuracy = location.getAccuracy();
        speed = location.getSpeed();
        course = location.getBearing();
        timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date(location.getTime()));
        mockId = location.getExtras() != null ? location.getExtras().getString("mockID") : null;
    }
}
