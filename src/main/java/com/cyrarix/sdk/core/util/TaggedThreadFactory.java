package com.cyrarix.sdk.core.util;

import android.net.TrafficStats;

import java.util.concurrent.ThreadFactory;

/**
 * Tags each thread's network traffic with the given tag, so the SDK's own traffic can be told apart.
 */
public final class TaggedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final int tag;

    public TaggedThreadFactory(ThreadFactory delegate, int tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Thread thread = delegate.newThread(new Runnable() {
            @Override
            public void run() {
                TrafficStats.setThreadStatsTag(tag);
                r.run();
            }
        });
        thread.setDaemon(true);
        return thread;
    }
}
