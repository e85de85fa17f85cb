/*
 * Delivers fixes through the fused provider and drives its mock mode. startUpdates registers one
 * shared callback on the main looper and stores the listener; stopUpdates removes both. The
 * callback forwards availability changes and the newest fix of each batch. Mock mode is switched
 * by chained tasks that flush queued fixes afterwards. The last mock sent is kept so that later
 * fixes at identical coordinates carry its mockID. getLocation blocks its caller until a settings
 * check and a last-known-fix read complete.
 */
package com.cyrarix.sdk.monitors.location.tracker;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.location.mock.MockLocationRequest;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracker backed by the Play services fused provider; used when DefaultLocationTracker finds
 * Play services available on the device.
 */
public class GmsLocationTracker implements LocationTracker {

    private final Context context;
    private final FusedLocationProviderClient fusedClient;
    private final SettingsClient settingsClient;
    /**
     * Shared by the settings check in getLocation and by startUpdates: high accuracy, a fix every
     * 1500 ms, and no batching delay.
     */
    private final LocationRequest locationRequest;
    private TrackerListener listener;
    /**
     * The last mock handed to the fused client, or null after disableMockLocation. It is used only
     * to re-tag matching fixes with its mockID.
     */
    private Location mockLocation;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            // The listener is null before startUpdates and after stopUpdates, so late callbacks
            // are dropped.
            if (listener != null) {
                listener.onProviderStatus(locationAvailability.isLocationAvailable());
            }
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Only the newest fix of a batch is forwarded; earlier fixes in the same result are
            // not delivered.
            dispatchLocation(locationResult.getLastLocation());
        }
    };

    /**
     * First checks that device settings can satisfy locationRequest, then reads the last known
     * fix, waiting on a latch until one of the two listeners fires. It returns null when no fix is
     * cached or on most failures. When the settings need user action, it throws
     * ResolutionRequiredException carrying the resolution. The task listeners run on the main
     * thread, so this method must be called from another thread.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public Location getLocation() {
        final AtomicReference<Location> locationRef = new AtomicReference<>();
        final AtomicReference<ResolutionRequiredException> errorRef = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);

        settingsClient.checkLocationSettings(
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .build()
        ).continueWithTask(new Continuation<LocationSettingsResponse, Task<Location>>() {
            @Override
            public Task<Location> then(Task<LocationSettingsResponse> task) throws Exception {
                try {
                    // getResult rethrows a ResolvableApiException unchanged, so a settings problem
                    // the user can resolve is turned into ResolutionRequiredException. Any other
                    // exception fails the task chain directly.
                    task.getResult(ResolvableApiException.class);
                } catch (ResolvableApiException e) {
                    throw new ResolutionRequiredException(e.getResolution());
                }
                // Settings are satisfied, so the chain continues with the cached fix, which may be
                // null.
                return fusedClient.getLastLocation();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                CyrarixLogger.e(e);
                // Only the resolution case is kept for the caller. Other failures just release the
                // latch and leave locationRef null.
                if (e instanceof ResolutionRequiredException) {
                    errorRef.set((ResolutionRequiredException) e);
                }
                latch.countDown();
            }
        }).addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                locationRef.set(location);
                latch.countDown();
            }
        });
        try {
            // Exactly one of the two listeners counts down for a given outcome, so a count of one
            // is enough.
            latch.await();
        } catch (InterruptedException ignored) {
        }

        if (errorRef.get() != null) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler.
            throw sneakyThrow(errorRef.get());
        }
        return locationRef.get();
    }

    @SuppressWarnings("MissingPermission")
    public GmsLocationTracker(Context context) {
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context);
        this.settingsClient = LocationServices.getSettingsClient(context);

        // maxWaitTime 0 requests each fix immediately rather than batched.
        this.locationRequest = new LocationRequest()
                .setInterval(1500)
                .setMaxWaitTime(0)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        this.context = context;
    }

    /**
     * A fix whose latitude and longitude exactly equal the stored mock gets that mock's mockID
     * copied into its extras before the listener sees it. Fixes at any other point pass through
     * unchanged.
     */
    private void dispatchLocation(Location location) {
        if (listener != null) {
            if (mockLocation != null
                    && location.getLongitude() == mockLocation.getLongitude()
                    && location.getLatitude() == mockLocation.getLatitude()) {
                location.getExtras().putString("mockID", mockLocation.getExtras().getString("mockID"));
            }
            listener.onLocation(location);
        }
    }

    /**
     * Clears the stored mock first, so no later fix is tagged. It then turns mock mode off,
     * flushes queued fixes, and pushes the last known fix to the listener if one exists. Each step
     * runs whatever the previous task's outcome was.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void disableMockLocation() {
        mockLocation = null;
        fusedClient.setMockMode(false)
                .continueWithTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) {
                        return fusedClient.flushLocations();
                    }
                })
                .continueWithTask(new Continuation<Void, Task<Location>>() {
                    @Override
                    public Task<Location> then(Task<Void> task) {
                        return fusedClient.getLastLocation();
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            dispatchLocation(location);
                        }
                    }
                });
    }

    /**
     * Throws MockLocationNotAllowedException before any task starts when mock locations are not
     * allowed for this app. It then turns mock mode on, sends the request as a GPS-provider
     * Location, and flushes. Each step passes a failed task through unchanged, so a failure skips
     * the remaining steps and reaches the single failure log.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void enableMockLocation(MockLocationRequest mockLocationRequest) {
        MockLocationChecker.ensureMockAllowed(context);

        final Location location = mockLocationRequest.toLocation(LocationManager.GPS_PROVIDER);
        fusedClient.setMockMode(true)
                .continueWithTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            return task;
                        }
                        // Stored only once mock mode is confirmed on, just before the mock is
                        // sent.
                        mockLocation = location;
                        return fusedClient.setMockLocation(location);
                    }
                })
                .continueWithTask(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            return task;
                        }
                        return fusedClient.flushLocations();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        CyrarixLogger.d("Mock location request is failed");
                        CyrarixLogger.e(e);
                    }
                });
    }

    /**
     * The listener is stored right after the request is issued, before the task completes, and it
     * replaces any earlier listener.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void startUpdates(TrackerListener listener) {
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        CyrarixLogger.d("Request location updates is failed");
                        CyrarixLogger.e(e);
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        CyrarixLogger.d("Request location updates is success");
                    }
                });
        this.listener = listener;
    }

    @Override
    public void stopUpdates() {
        // Removing the callback and nulling the listener together stop both fixes and availability
        // reports from reaching the old listener.
        fusedClient.removeLocationUpdates(locationCallback);
        this.listener = null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
