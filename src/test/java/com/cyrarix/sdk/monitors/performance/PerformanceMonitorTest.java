package com.cyrarix.sdk.monitors.performance;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.cyrarix.sdk.monitors.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class PerformanceMonitorTest {

    @Test
    public void sendsPeriodicSamplesWithTheBatteryState() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        // Robolectric's clock stands still: unpaused, the frame counter's callbacks would run forever.
        ShadowChoreographer.setPaused(true);

        StandIn standIn = StandIn.run(StandIn.builder().addPerformanceMonitor());
        try {
            assertTrue(standIn.awaitEvent("performance.performance", sample -> sample.get("battery") != null));
            List<Map<String, Object>> samples = standIn.events("performance.performance", 2);
            Map<String, Object> last = samples.get(samples.size() - 1);
            Map<String, Object> batteryData = (Map<String, Object>) last.get("battery");
            assertEquals(50.0, ((Number) batteryData.get("level")).doubleValue(), 0.01);
            assertEquals(Boolean.TRUE, batteryData.get("charging"));
            assertTrue(((Number) ((Map<String, Object>) last.get("cpu")).get("cores")).intValue() > 0);
            assertTrue(last.containsKey("memoryInfo") && last.containsKey("network") && last.containsKey("diskIO"));
        } finally {
            standIn.stop();
        }
    }
}
