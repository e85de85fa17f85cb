package com.cyrarix.sdk.monitors.events;

import android.app.Application;

import com.cyrarix.sdk.monitors.StandIn;
import com.cyrarix.sdk.monitors.events.model.CustomEventPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomEventsMonitorTest {

    @Test
    public void sendsTheAppsEventsAsUserEvents() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addCustomEventsMonitor());
        try {
            CustomEventsMonitor.send(new CustomEventPayload() {
                @Override
                public String getCategory() {
                    return "sync";
                }

                @Override
                public String getName() {
                    return "pins sent";
                }

                @Override
                public Map<String, Object> getPayload() {
                    return Collections.<String, Object>singletonMap("count", 3);
                }
            });
            Map<String, Object> event = standIn.events("custom-events.user-event", 1).get(0);
            assertEquals("pins sent", event.get("name"));
            assertEquals("sync", event.get("category"));
            assertEquals(3, ((Number) ((Map<?, ?>) event.get("payload")).get("count")).intValue());
        } finally {
            standIn.stop();
        }
    }
}
