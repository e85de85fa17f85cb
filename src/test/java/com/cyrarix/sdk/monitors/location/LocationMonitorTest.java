package com.cyrarix.sdk.monitors.location;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;

import com.cyrarix.sdk.activity.permission.PermissionActivity;
import com.cyrarix.sdk.monitors.StandIn;
import com.cyrarix.sdk.monitors.location.mock.MockLocationRequest;
import com.cyrarix.sdk.monitors.location.tracker.GmsLocationTracker;
import com.cyrarix.sdk.monitors.location.tracker.LocationManagerTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Map;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationMonitorTest {
    private static final String[] FINE = {Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asksForPermissionThroughPermissionActivityWithThePlayServicesTracker() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addMonitor(new LocationMonitor(GmsLocationTracker::new)));
        try {
            assertEquals(Boolean.FALSE, data(standIn.call("location-monitor.status"), "hasPermission"));
            assertEquals("Doesn't have location permissions", standIn.call("location-monitor.last-location").get("error"));
            assertEquals(Boolean.FALSE, data(standIn.call("location-monitor.request-permission"), "granted"));

            assertTrue(StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null));
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
            shadowOf(app).grantPermissions(FINE);
            activity.onRequestPermissionsResult(241, FINE, new int[]{PackageManager.PERMISSION_GRANTED});
            assertTrue(standIn.awaitEvent("location.tracking-status-updated", status -> Boolean.TRUE.equals(status.get("location"))));
            assertEquals(Boolean.TRUE, data(standIn.call("location-monitor.status"), "hasPermission"));
            // Play services' classes load, but its API isn't on this host: the settings check fails.
            assertEquals("Doesn't have last location", standIn.call("location-monitor.last-location").get("error"));

            shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                    .setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
            Map<String, Object> mock = standIn.call("location-monitor.enable-mock", "latitude", 51.5f, "longitude", -0.12f);
            assertEquals("Mock location is not allowed for this app", mock.get("error"));
            assertTrue(StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null));
            assertTrue(shadowOf(app).getNextStartedActivity().getExtras().toString().contains("ACTION_SHOW_SETTINGS"));
        } finally {
            standIn.stop();
        }
    }

    /** Play services are not on this host: the default tracker is the platform one, which has the GPS fix. */
    @Test
    public void defaultMonitorsAnswerTheGpsFixWithoutPlayServices() throws Exception {
        ShadowChoreographer.setPaused(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.95);
        fix.setLongitude(-3.19);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        StandIn standIn = StandIn.run(StandIn.builder().withDefaultMonitors());
        try {
            assertEquals(55.95, ((Number) data(standIn.call("location-monitor.last-location"), "latitude")).doubleValue(), 1e-9);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void reportsLocationsAndMocksThemWithTheLocationManagerTracker() throws Exception {
        shadowOf(app).grantPermissions(FINE);
        StandIn standIn = StandIn.run(StandIn.builder().addMonitor(new LocationMonitor(LocationManagerTracker::new)));
        try {
            assertEquals(Boolean.TRUE, data(standIn.call("location-monitor.request-permission"), "granted"));
            assertTrue(standIn.awaitEvent("location.tracking-status-updated", status -> Boolean.TRUE.equals(status.get("location"))));

            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getAllProviders()) {
                Location here = new Location(provider);
                here.setLatitude(53.48);
                here.setLongitude(-2.24);
                shadowOf(manager).simulateLocation(here);
            }
            assertTrue(standIn.awaitEvent("location.location-updated", location -> ((Number) location.get("latitude")).doubleValue() == 53.48));
            Map<String, Object> last = standIn.call("location-monitor.last-location");
            assertEquals(last.toString(), -2.24, ((Number) data(last, "longitude")).doubleValue(), 1e-9);

            Map<String, Object> mock = standIn.call("location-monitor.enable-mock", "latitude", 51.5f, "longitude", -0.125f, "mockID", "m1");
            assertEquals(Boolean.TRUE, data(mock, "success"));
            // Robolectric's LocationManager keeps test-provider locations to itself (no listener call, no last
            // known location), so the mocked location events can't be seen here.
            assertEquals(Boolean.TRUE, data(standIn.call("location-monitor.disable-mock"), "success"));
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void anInterruptedPermissionRequestIsReportedAsDeniedAndClosesThePermissionActivity() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addMonitor(new LocationMonitor(LocationManagerTracker::new)));
        try {
            assertEquals(Boolean.FALSE, data(standIn.call("location-monitor.request-permission"), "granted"));
            assertTrue(StandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null));
            PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // An interrupted request delivers empty arrays; the monitor's request shows a rationale on denial.
            activity.onRequestPermissionsResult(241, new String[0], new int[0]);
            assertTrue(activity.isFinishing());
            assertTrue(standIn.awaitEvent("location.tracking-status-updated", status -> Boolean.FALSE.equals(status.get("location"))));
        } finally {
            standIn.stop();
        }
    }

    /** The mocked locations can't be read back from Robolectric's LocationManager, so the request builds them here. */
    @Test
    public void readsTheMockTimestampOnTheTwentyFourHourClock() {
        MockLocationRequest request = new MockLocationRequest();
        request.timestamp = "2024-05-01 12:30:00 +0000";
        assertEquals(1714566600000L, request.toLocation(LocationManager.GPS_PROVIDER).getTime());
    }
}
