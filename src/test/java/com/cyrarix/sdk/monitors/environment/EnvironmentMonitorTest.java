package com.cyrarix.sdk.monitors.environment;

import android.app.Application;
import android.os.Build;

import com.cyrarix.sdk.monitors.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentMonitorTest {

    @Test
    public void sendsTheEnvironmentOnStart() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addEnvironmentMonitor());
        try {
            Map<String, Object> environment = standIn.events("environment.environment", 1).get(0);
            assertEquals("com.galtavio", environment.get("packageName"));
            assertEquals(Build.VERSION.SDK_INT, ((Number) environment.get("sdkInt")).intValue());
            assertEquals(Build.MODEL, environment.get("model"));
        } finally {
            standIn.stop();
        }
    }
}
