package com.cyrarix.sdk.monitors.performance.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.cyrarix.sdk.monitors.performance.model.BatteryData;

/**
 * Reads an ACTION_BATTERY_CHANGED intent.
 */
public class BatteryParser {

    public BatteryData parse(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        float percent = level >= 0 && scale > 0 ? level * 100f / scale : -1;
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // Temperature comes in tenths of a degree Celsius.
        float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        return new BatteryData(percent, charging, temperature);
    }
}
