/*
 * Receives fixes and provider on/off changes from a tracker.
 */
package com.cyrarix.sdk.monitors.location.tracker;

import android.location.Location;

public interface TrackerListener {

    void onLocation(Location location);

    void onProviderStatus(boolean enabled);
}
