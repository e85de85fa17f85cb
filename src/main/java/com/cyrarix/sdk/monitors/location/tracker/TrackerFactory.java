/*
 * Chooses and builds the LocationTracker for a context.
 */
package com.cyrarix.sdk.monitors.location.tracker;

import android.content.Context;

public interface TrackerFactory {

    LocationTracker createTracker(Context context);
}
