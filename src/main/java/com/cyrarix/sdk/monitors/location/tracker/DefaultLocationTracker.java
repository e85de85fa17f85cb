package com.cyrarix.sdk.monitors.location.tracker;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class DefaultLocationTracker implements TrackerFactory {

    @Override
    public LocationTracker createTracker(Context context) {
        try {
            // Uses Play services only when the device has them; when they (or their classes) are
            // absent, the platform LocationManager is used instead.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                return new GmsLocationTracker(context);
            }
        } catch (NoClassDefFoundError ignored) {
        }
        return new LocationManagerTracker(context);
    }
}
