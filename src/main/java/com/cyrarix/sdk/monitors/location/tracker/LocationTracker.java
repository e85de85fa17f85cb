/*
 * Contract both trackers implement: deliver updates to one listener, toggle mock locations, and
 * read a single location.
 */
package com.cyrarix.sdk.monitors.location.tracker;

import android.location.Location;

import com.cyrarix.sdk.monitors.location.mock.MockLocationRequest;

public interface LocationTracker {

    void startUpdates(TrackerListener trackerListener);

    void stopUpdates();

    void enableMockLocation(MockLocationRequest locationRequest);

    void disableMockLocation();

    Location getLocation();
}
