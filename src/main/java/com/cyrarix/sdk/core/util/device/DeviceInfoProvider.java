package com.cyrarix.sdk.core.util.device;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The device's make and model and an id kept in the SDK's own preferences across runs.
 */
public final class DeviceInfoProvider {
    private static final String PREFS = "cyrarix-device";
    private static final String KEY_ID = "deviceId";

    private final Application application;
    private String deviceId;

    public DeviceInfoProvider(Application application) {
        this.application = application;
    }

    public synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString(KEY_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_ID, deviceId).apply();
            }
        }
        return deviceId;
    }

    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
    }

    public Map<String, Object> describe() {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("id", getDeviceId());
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("emulator", isEmulator());
        return device;
    }
}
