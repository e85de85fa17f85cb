package com.cyrarix.sdk.monitors.location.tracker;

import android.content.Context;

public class DefaultLocationTracker implements TrackerFactory {

    @Override
    public LocationTracker createTracker(Context context) {
        try {
            // Probes for Play services without initializing the class; when it is absent, the
            // platform LocationManager is used instead.
            Class.forName("com.google.android.gms.location.LocationServices",
                    false, getClass().getClassLoader());
            return new GmsLocationTracker(context);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
            return new LocationManagerTracker(context);
        }
    }
}
