package com.cyrarix.sdk.monitors.location.tracker;

import com.cyrarix.sdk.activity.permission.PermissionRequest;

/**
 * A tracker needs the user to act before it can answer; request is the permission to ask for.
 */
public class LocationTrackerException extends RuntimeException {

    public final PermissionRequest request;

    public LocationTrackerException(PermissionRequest request) {
        this.request = request;
    }
}
