package com.cyrarix.sdk;

import com.cyrarix.sdk.internal.PingScheduler;
import com.cyrarix.sdk.internal.connection.Connection;

/**
 * Keeps the session's connection alive: every period it pings it, which reopens it when it
 * dropped. (Websocket ping frames come from the client's own ping interval.)
 */
public final class PingManager {
    static final long PERIOD_MS = 10_000;

    private final PingScheduler scheduler;

    public PingManager(PingScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void start(final Connection connection) {
        scheduler.start(new Runnable() {
            @Override
            public void run() {
                connection.ping();
            }
        }, PERIOD_MS);
    }

    public void stop() {
        scheduler.stop();
    }
}
