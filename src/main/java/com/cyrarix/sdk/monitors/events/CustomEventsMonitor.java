package com.cyrarix.sdk.monitors.events;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.monitors.events.model.CustomEventPayload;
import com.cyrarix.sdk.monitors.events.userevent.UserEvent;

/**
 * Sends the app's own events, given through {@link #send(CustomEventPayload)}, as "user-event";
 * events sent while no monitor is started are dropped.
 */
public class CustomEventsMonitor extends Monitor {

    private static volatile CustomEventsMonitor started;

    public static void send(CustomEventPayload payload) {
        CustomEventsMonitor monitor = started;
        if (monitor != null) {
            monitor.sendEvent(new UserEvent(payload.getName(), payload.getCategory(), payload.getPayload()));
        }
    }

    @Override
    public String getId() {
        return "custom-events";
    }

    @Override
    protected void setup() {
    }

    @Override
    protected void start() {
        started = this;
    }

    @Override
    protected void stop() {
        if (started == this) {
            started = null;
        }
    }
}
