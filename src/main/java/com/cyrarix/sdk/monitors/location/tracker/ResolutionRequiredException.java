package com.cyrarix.sdk.monitors.location.tracker;

import android.app.PendingIntent;

/**
 * The location settings need a change that the resolution intent lets the user make.
 */
public class ResolutionRequiredException extends LocationTrackerException {

    public final PendingIntent resolution;

    public ResolutionRequiredException(PendingIntent resolution) {
        super(null);
        this.resolution = resolution;
    }
}
