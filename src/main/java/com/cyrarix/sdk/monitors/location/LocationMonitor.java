/*
 * Sends device location updates and provider status as events, and answers requests about
 * permission, the last location and mock locations. setup registers a permission listener and the
 * request handlers. start and stop drive a tracker that the factory builds on first use.
 * Permission grants and denials with request code 241 become tracking status events, and a grant
 * also starts updates. UI work such as permission prompts and settings screens is posted to the
 * main thread through one handler.
 */
package com.cyrarix.sdk.monitors.location;

import android.Manifest;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.activity.permission.PermissionActivity;
import com.cyrarix.sdk.activity.permission.PermissionChecker;
import com.cyrarix.sdk.activity.permission.PermissionRequest;
import com.cyrarix.sdk.activity.permission.SettingsRequest;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.internal.common.permission.PermissionListener;
import com.cyrarix.sdk.internal.common.permission.PermissionManager;
import com.cyrarix.sdk.framework.android.permission.PermissionResult;
import com.cyrarix.sdk.monitors.location.mock.DisableMockLocationRequest;
import com.cyrarix.sdk.monitors.location.mock.LastLocationRequest;
import com.cyrarix.sdk.monitors.location.mock.LocationPermissionRequest;
import com.cyrarix.sdk.monitors.location.mock.LocationStatusRequest;
import com.cyrarix.sdk.monitors.location.mock.MockLocationRequest;
import com.cyrarix.sdk.monitors.location.status.LocationEvent;
import com.cyrarix.sdk.monitors.location.status.TrackingStatusEvent;
import com.cyrarix.sdk.monitors.location.tracker.LocationTrackerException;
import com.cyrarix.sdk.monitors.location.tracker.LocationTracker;
import com.cyrarix.sdk.monitors.location.tracker.MockLocationException;
import com.cyrarix.sdk.monitors.location.tracker.ResolutionRequiredException;
import com.cyrarix.sdk.monitors.location.tracker.TrackerListener;
import com.cyrarix.sdk.monitors.location.tracker.TrackerFactory;

public class LocationMonitor extends Monitor {
    /**
     * Bound to the main looper, so posted runnables that launch activities run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TrackerFactory trackerFactory;
    /**
     * Turns each location fix and each change in provider availability into an event that the
     * monitor sends.
     */
    private final TrackerListener locationListener = new TrackerListener() {
        @Override
        public void onLocation(Location location) {
            CyrarixLogger.d("onLocationUpdated %s", location);
            sendEvent(new LocationEvent(location));
        }

        @Override
        public void onProviderStatus(boolean isEnable) {
            CyrarixLogger.d("onLocationAvailability %s", isEnable);
            sendEvent(new TrackingStatusEvent(isEnable));
        }
    };
    // 241 is the request code of the location permission request
    private final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onPermissionGranted(PermissionResult result) {
            // Reacts only to the monitor's own request code, so results of other permission
            // requests that pass through the shared manager are ignored.
            if (241 == result.requestCode) {
                start();
                sendEvent(new TrackingStatusEvent(true));
            }
        }

        @Override
        public void onPermissionDenied(int rc) {
            if (241 == rc) {
                sendEvent(new TrackingStatusEvent(false));
            }
        }
    };
    /**
     * Null until getTracker first needs it; after that the same tracker is reused.
     */
    private LocationTracker tracker;

    public LocationMonitor(TrackerFactory trackerFactory) {
        this.trackerFactory = trackerFactory;
    }

    @Override
    protected void setup() {
        PermissionManager.getInstance().addListener(permissionListener);

        registerRequestHandlers();
    }

    @Override
    protected void start() {
        getTracker().startUpdates(locationListener);
    }

    @Override
    protected void stop() {
        // Also turns mock location off, so a mock set through a request does not outlive a stop.
        getTracker().stopUpdates();
        getTracker().disableMockLocation();
    }

    /**
     * Builds the tracker from the factory and the monitor's context on the first call and returns
     * that same instance on later calls.
     */
    private LocationTracker getTracker() {
        if (tracker == null) {
            tracker = trackerFactory.createTracker(getContext());
        }
        return tracker;
    }

    /**
     * Posted to the main thread; opens the developer settings screen where the mock location app
     * is chosen, with a title and a message that explain why.
     */
    private void showMockLocationSettings() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PermissionActivity.launchSettings(getContext(),
                        new SettingsRequest(
                                "Mock location is disabled",
                                "To mock location you should open developer settings (Mock location app) and select your app",
                                Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
                        )
                );
            }
        });
    }

    /**
     * Uses request code 241, the code the permission listener checks, so the user's answer comes
     * back through that listener.
     */
    private void requestLocationPermission() {
        PermissionManager.requestPermission(getContext(), new PermissionRequest(
                "LocationMonitor can't work correctly without\n" +
                        "android.permission.ACCESS_FINE_LOCATION\n" +
                        " permissions", 241,
                Manifest.permission.ACCESS_FINE_LOCATION));
    }

    private void registerRequestHandlers() {
        on(LocationStatusRequest.class, new AnsRequestHandler<LocationStatusRequest,
                LocationStatusRequest.LocationStatusResponse>() {
            @Override
            public void handle(int requestId, LocationStatusRequest message, AnsRequestResponder<LocationStatusRequest.LocationStatusResponse> responder) {
                // Reports whether fine location permission is held right now, without prompting.
                responder.respond(new LocationStatusRequest.LocationStatusResponse(hasLocationPermission()));
            }
        });
        on(LocationPermissionRequest.class, new AnsRequestHandler<LocationPermissionRequest,
                LocationPermissionRequest.LocationPermissionResponse>() {
            @Override
            public void handle(int requestId, LocationPermissionRequest message, AnsRequestResponder<LocationPermissionRequest.LocationPermissionResponse> responder) {
                // Answers at once either way. When permission is missing the answer is false and
                // the prompt is posted after it, so the final outcome reaches the caller only as a
                // tracking status event from the listener.
                if (hasLocationPermission()) {
                    responder.respond(new LocationPermissionRequest.LocationPermissionResponse(true));
                    sendEvent(new TrackingStatusEvent(true));
                } else {
                    responder.respond(new LocationPermissionRequest.LocationPermissionResponse(false));
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            requestLocationPermission();
                        }
                    });
                }
            }
        });
        on(LastLocationRequest.class, new AnsRequestHandler<LastLocationRequest,
                LastLocationRequest.LastLocationResponse>() {
            @Override
            public void handle(int requestId, LastLocationRequest message, AnsRequestResponder<LastLocationRequest.LastLocationResponse> responder) {
                if (hasLocationPermission()) {
                    // Stays null if the tracker throws, so a tracker error both posts its
                    // resolution screen and answers with the missing-location error.
                    Location location = null;
                    try {
                        location = getTracker().getLocation();
                    } catch (LocationTrackerException e) {
                        handleTrackerError(e);
                    }
                    if (location == null) {
                        responder.error("Doesn't have last location");
                    } else {
                        responder.respond(new LastLocationRequest.LastLocationResponse(location));
                    }
                } else {
                    // Without permission the caller gets an error, and a false tracking status
                    // event is sent.
                    responder.error("Doesn't have location permissions");
                    sendEvent(new TrackingStatusEvent(false));
                }
            }
        });
        on(MockLocationRequest.class, new AnsRequestHandler<MockLocationRequest,
                MockLocationRequest.MockLocationResponse>() {
            @Override
            public void handle(int requestId, MockLocationRequest data, AnsRequestResponder<MockLocationRequest.MockLocationResponse> responder) {
                if (hasLocationPermission()) {
                    try {
                        // If this throws MockLocationException, developer settings are opened so
                        // the user can pick the app as mock location provider, and the exception
                        // is passed back as the error.
                        getTracker().enableMockLocation(data);
                        responder.respond(new MockLocationRequest.MockLocationResponse(true));
                    } catch (MockLocationException e) {
                        showMockLocationSettings();
                        responder.error(e);
                    }
                } else {
                    sendEvent(new TrackingStatusEvent(false));
                    responder.error("Doesn't have location permissions");
                }
            }
        });
        on(DisableMockLocationRequest.class, new AnsRequestHandler<DisableMockLocationRequest,
                DisableMockLocationRequest.DisableMockLocationResponse>() {
            @Override
            public void handle(int requestId, DisableMockLocationRequest data, AnsRequestResponder<DisableMockLocationRequest.DisableMockLocationResponse> responder) {
                // Runs without a permission check and always answers true.
                getTracker().disableMockLocation();
                responder.respond(new DisableMockLocationRequest.DisableMockLocationResponse(true));
            }
        });
    }

    /**
     * Called from the last-location handler; the exception is declared final so the posted
     * runnable can still read it later on the main thread.
     */
    private void handleTrackerError(final LocationTrackerException e) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The exception carries the permission request to show, or the settings to resolve.
                if (e instanceof ResolutionRequiredException) {
                    PermissionActivity.launchLocationSettings(getContext(), ((ResolutionRequiredException) e).resolution);
                } else {
                    PermissionActivity.launchPermissionRequest(getContext(), e.request);
                }
            }
        });
    }

    private boolean hasLocationPermission() {
        // Checks only ACCESS_FINE_LOCATION. The handlers call this on each request rather than
        // caching the result, so a permission revoked in settings is seen at the next request.
        return PermissionChecker.hasPermissions(getContext(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    private void runOnMainThread(Runnable runnable) {
        // Always posts, even when already on the main thread, so the runnable runs later rather
        // than inline.
        handler.post(runnable);
    }

    @Override
    public String getId() {
        return "location";
    }
}
