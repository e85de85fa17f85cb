package com.cyrarix.sdk.internal.scheduler;

import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.NamedThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Samples each scheduled event class at its interval and sends the samples as the monitor's
 * events. One schedule per event class; scheduling a class again replaces it.
 */
public final class Scheduler {
    private final EventSender sender;
    private final Map<Class<?>, Entry<?>> entries = new ConcurrentHashMap<>();
    private ScheduledExecutorService executor;

    public Scheduler(EventSender sender) {
        this.sender = sender;
    }

    public synchronized <T> void schedule(String monitorId, Class<T> eventClass, Sampler<T> sampler,
                                          long interval, int... capabilities) {
        stop(eventClass);
        Entry<T> entry = new Entry<>(monitorId, sampler, interval);
        entries.put(eventClass, entry);
        if (executor != null) {
            entry.begin(executor);
        }
    }

    /**
     * Starts every schedule not running yet.
     */
    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("cyrarix.scheduler"));
        }
        for (Entry<?> entry : entries.values()) {
            if (entry.future == null) {
                entry.begin(executor);
            }
        }
    }

    public synchronized <T> void stop(Class<T> eventClass) {
        Entry<?> entry = entries.remove(eventClass);
        if (entry != null && entry.future != null) {
            entry.future.cancel(false);
        }
    }

    /**
     * Stops every schedule and the thread.
     */
    public synchronized void stop() {
        for (Class<?> eventClass : entries.keySet()) {
            stop(eventClass);
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private final class Entry<T> {
        final String monitorId;
        final Sampler<T> sampler;
        final long interval;
        ScheduledFuture<?> future;

        Entry(String monitorId, Sampler<T> sampler, long interval) {
            this.monitorId = monitorId;
            this.sampler = sampler;
            this.interval = interval;
        }

        void begin(ScheduledExecutorService executor) {
            future = executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        T event = sampler.sample();
                        if (event != null) {
                            sender.send(monitorId, event);
                        }
                    } catch (Throwable e) {
                        CyrarixLogger.e(e);
                    }
                }
            }, interval, interval, TimeUnit.MILLISECONDS);
        }
    }
}
