/*
 * Turns each battery-changed broadcast into a BatteryData using the injected parser, and hands it
 * to the listener at once. The base class owns the receiver and its registration.
 */
package com.cyrarix.sdk.monitors.performance.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyrarix.sdk.monitors.performance.model.BatteryData;
import com.cyrarix.sdk.monitors.performance.receiver.ReceiverMonitor;
import com.cyrarix.sdk.monitors.performance.receiver.ValueListener;

public class BatteryMonitor extends ReceiverMonitor<BatteryData> {
    private final BatteryParser parser;

    public BatteryMonitor(Context context, ValueListener<BatteryData> listener, BatteryParser parser) {
        super(context, listener);
        this.parser = parser;
    }

    @Override
    protected void onIntent(Intent intent) {
        // Each received broadcast produces exactly one listener call, with whatever the parser
        // returns.
        listener.onValue(parser.parse(intent));
    }

    @Override
    protected IntentFilter createIntentFilter() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering the receiver also delivers
        // the current battery state straight away.
        return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    }
}
