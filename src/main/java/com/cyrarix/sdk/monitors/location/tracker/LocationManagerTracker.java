/*
 * Supplies fixes and mock locations through the platform LocationManager; DefaultLocationTracker
 * uses it when Play services are unavailable. Real fixes flow from one shared LocationListener to
 * the current TrackerListener. Mocking registers the gps, network and fused providers as test
 * providers holding the same coordinates. A Timer task then re-posts those locations every minTime
 * ms with a fresh time. Disabling cancels the timer, removes the test providers and requests one
 * real fix. The enable and disable paths synchronize on the tracker.
 */
package com.cyrarix.sdk.monitors.location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.location.mock.MockLocationRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationManagerTracker implements LocationTracker {

    private final LocationSettings settings;
    private final LocationManager locationManager;
    /**
     * Coarse-accuracy criteria used to pick the best provider, for single and repeated update
     * requests, and as the test providers' accuracy.
     */
    private final Criteria criteria;
    private final Looper mainLooper = Looper.getMainLooper();
    /**
     * True from a successful enableMockLocation until the next disableMockLocation.
     */
    private boolean testProvidersActive;
    private TrackerListener listener;
    /**
     * The three providers that are mocked together; removeTestProviders walks the same set.
     */
    private final Set<String> providerNames = new HashSet<>();
    private final Context context;
    private MockLocationTimer timerTask;

    @SuppressWarnings("MissingPermission")
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            dispatchLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (listener != null) {
                listener.onProviderStatus(true);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (listener != null) {
                listener.onProviderStatus(false);
            }
        }
    };

    /**
     * Each instance owns its own Timer and is scheduled only once. Mocking that restarts after a
     * disable therefore needs a new instance, because a cancelled Timer cannot be reused.
     */
    private class MockLocationTimer extends TimerTask {

        /**
         * Set on the first run and cleared by cancel. enableMockLocation reads it to decide
         * whether a timer is already going.
         */
        private final AtomicBoolean running = new AtomicBoolean(false);
        /**
         * Copy-on-write, so setLocations on the caller's thread can replace entries while run
         * iterates over a snapshot on the timer thread.
         */
        private final Set<Location> locations = new CopyOnWriteArraySet<>();
        private Timer timer = new Timer();

        @Override
        public boolean cancel() {
            locations.clear();
            running.set(false);
            return super.cancel();
        }

        @SuppressWarnings("WrongConstant")
        @Override
        public void run() {
            running.set(true);
            try {
                for (Location location : locations) {
                    // Each post carries the current time rather than the time set when mocking was
                    // enabled.
                    location.setTime(System.currentTimeMillis());
                    // Providers that are switched off are skipped, and the loop continues with the
                    // rest.
                    if (locationManager.isProviderEnabled(location.getProvider())) {
                        locationManager.setTestProviderLocation(location.getProvider(), location);
                    }
                }
            } catch (SecurityException ex) {
                // Losing mock permission while the timer runs tears down all mocking through the
                // synchronized disable path.
                disableMockLocation();
            }
        }

        void setLocations(List<Location> mockLocations) {
            locations.clear();
            locations.addAll(mockLocations);
        }

        /**
         * The first run is immediate, then repeats every minTime ms, for example every 1000 ms
         * with default settings.
         */
        public void startTimer(long minTime) {
            timer.schedule(this, 0, minTime);
        }

        /**
         * Cancels the whole Timer, whose thread ends once any run already in progress finishes.
         */
        public void cancelTimer() {
            locations.clear();
            timer.cancel();
        }
    }

    /**
     * Picks the best enabled provider for the coarse criteria and returns its cached fix. Returns
     * null when no provider is enabled or the chosen provider has no fix yet.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public Location getLocation() {
        String provider = locationManager.getBestProvider(criteria, true);
        return provider == null ? null : locationManager.getLastKnownLocation(provider);
    }

    /**
     * Clears and removes each enabled provider in providerNames. A failure on one provider is
     * logged, so the remaining providers are still tried.
     */
    @SuppressLint({"MissingPermission", "WrongConstant"})
    private void removeTestProviders() {
        for (String providerName : providerNames) {
            if (locationManager.isProviderEnabled(providerName)) {
                try {
                    locationManager.clearTestProviderLocation(providerName);
                    locationManager.removeTestProvider(providerName);
                } catch (IllegalArgumentException | SecurityException e) {
                    CyrarixLogger.e(e);
                }
            }
        }
    }

    /**
     * Uses the default settings: minTime 1000 ms and minDistance 0.
     */
    public LocationManagerTracker(Context context) {
        this(context, LocationSettings.builder().build());
    }

    public LocationManagerTracker(Context context, LocationSettings settings) {
        this.settings = settings;

        providerNames.add(LocationManager.GPS_PROVIDER);
        providerNames.add(LocationManager.NETWORK_PROVIDER);
        providerNames.add(LocationManager.FUSED_PROVIDER);

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        this.criteria = criteria;

        this.context = context;
    }

    /**
     * Stops the re-post timer before removing the providers it posts to. It then requests one fix
     * so the listener gets a real position again.
     */
    @Override
    public synchronized void disableMockLocation() {
        if (timerTask != null) {
            timerTask.cancelTimer();
            timerTask = null;
        }
        removeTestProviders();
        testProvidersActive = false;
        locationManager.requestSingleUpdate(criteria, locationListener, mainLooper);
    }

    private void dispatchLocation(Location location) {
        if (listener != null) {
            listener.onLocation(location);
        }
    }

    /**
     * Throws MockLocationNotAllowedException when mocking is not allowed. Otherwise it builds one
     * Location per provider, then adds, enables and sets each as a test provider. Any failure
     * first tears everything down through disableMockLocation: IllegalArgumentException is then
     * rethrown as is, and SecurityException becomes MockLocationNotAllowedException.
     */
    @SuppressLint("WrongConstant")
    @Override
    public synchronized void enableMockLocation(MockLocationRequest mockLocationRequest) {
        MockLocationChecker.ensureMockAllowed(context);

        List<Location> mockLocations = new ArrayList<>(providerNames.size());
        for (String providerName : providerNames) {
            mockLocations.add(mockLocationRequest.toLocation(providerName));
        }

        try {
            for (Location mockLocation : mockLocations) {
                try {
                    // Adds each provider as a test provider that supports altitude and speed but
                    // not bearing, with low power use (API 31+ rejects 0) and the criteria's coarse
                    // accuracy.
                    locationManager.addTestProvider(
                            mockLocation.getProvider(),
                            false,
                            false,
                            false,
                            false,
                            false,
                            true,
                            true,
                            Criteria.POWER_LOW,
                            criteria.getAccuracy()
                    );

                    locationManager.setTestProviderEnabled(mockLocation.getProvider(), true);
                    locationManager.setTestProviderLocation(mockLocation.getProvider(), mockLocation);
                } catch (IllegalArgumentException error) {
                    disableMockLocation();
                    CyrarixLogger.e(error);
                    throw error;
                }
            }
        } catch (SecurityException e) {
            disableMockLocation();
            throw sneakyThrow(new MockLocationNotAllowedException());
        }

        // A new timer starts only when no mock is active and no timer is running. A second call
        // while mocking only swaps the locations the running timer posts, so moving the mock to
        // another point does not start a second timer.
        if (!testProvidersActive && (timerTask == null || !timerTask.running.get())) {
            timerTask = new MockLocationTimer();
            timerTask.startTimer(settings.getMinTime());
        }

        timerTask.setLocations(mockLocations);
        // One immediate request so the listener sees the mock without waiting for the next
        // periodic update.
        locationManager.requestSingleUpdate(criteria, locationListener, mainLooper);
        testProvidersActive = true;
    }

    /**
     * Repeated updates from the best provider for the criteria, no more often than minTime ms or
     * minDistance metres, delivered on the main looper. The listener replaces any earlier one.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void startUpdates(TrackerListener listener) {
        locationManager.requestLocationUpdates(settings.getMinTime(), settings.getMinDistance(), criteria, locationListener, mainLooper);
        this.listener = listener;
    }

    @Override
    public void stopUpdates() {
        locationManager.removeUpdates(locationListener);
        this.listener = null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
