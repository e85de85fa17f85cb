package com.cyrarix.sdk.internal;

import com.cyrarix.sdk.core.util.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs one task at a fixed period on its own thread until stopped.
 */
public final class PingScheduler {
    private ScheduledExecutorService executor;

    public synchronized void start(Runnable task, long periodMs) {
        stop();
        executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("cyrarix.ping"));
        executor.scheduleWithFixedDelay(task, periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
