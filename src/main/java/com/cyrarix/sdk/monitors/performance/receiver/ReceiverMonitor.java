/*
 * Base for monitors that learn values from system broadcasts. A subclass supplies the IntentFilter
 * and turns each matching Intent into a value for the listener. start registers a fresh anonymous
 * receiver on the application context, and stop unregisters it.
 */
package com.cyrarix.sdk.monitors.performance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ReceiverMonitor<T> {
    protected Context context;
    protected ValueListener<T> listener;

    private BroadcastReceiver receiver;

    public ReceiverMonitor(Context context,
                           ValueListener<T> listener) {
        if (context == null) {
            throw new IllegalArgumentException("CyraRix: context can't be null");
        }

        if (listener == null) {
            throw new IllegalArgumentException("CyraRix: listener can't be null");
        }

        // The application context is kept so the registration is not tied to the lifetime of the
        // Activity or Service that was passed in.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Each call builds a new receiver and replaces the field. Call start once before stop. The
     * receiver forwards each Intent to onIntent, which registerReceiver without a Handler runs on
     * the main thread.
     */
    public void start() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onIntent(intent);
            }
        };
        context.registerReceiver(receiver, createIntentFilter());
    }

    /**
     * Does nothing if start was never called. Exceptions from unregistering, such as a receiver
     * that is no longer registered, are swallowed.
     */
    public void stop() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
    }

    protected abstract void onIntent(Intent intent);

    protected abstract IntentFilter createIntentFilter();
}
