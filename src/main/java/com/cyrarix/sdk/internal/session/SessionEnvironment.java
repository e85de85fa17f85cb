package com.cyrarix.sdk.internal.session;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cyrarix.sdk.core.util.device.DeviceInfoProvider;
import com.cyrarix.sdk.core.util.network.NetworkInfoProvider;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device, OS, app and network a session runs in, read when the session is opened.
 */
public final class SessionEnvironment {
    private final Application application;
    private final NetworkInfoProvider networkInfoProvider;
    private final DeviceInfoProvider deviceInfoProvider;

    public SessionEnvironment(Application application, NetworkInfoProvider networkInfoProvider,
                              DeviceInfoProvider deviceInfoProvider) {
        this.application = application;
        this.networkInfoProvider = networkInfoProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @JsonProperty("device")
    public Map<String, Object> getDevice() {
        return deviceInfoProvider.describe();
    }

    @JsonProperty("os")
    public Map<String, Object> getOs() {
        Map<String, Object> os = new LinkedHashMap<>();
        os.put("name", "Android");
        os.put("version", Build.VERSION.RELEASE);
        os.put("sdk", Build.VERSION.SDK_INT);
        return os;
    }

    @JsonProperty("app")
    public Map<String, Object> getApp() {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("packageName", application.getPackageName());
        app.put("name", String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager())));
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            app.put("versionName", info.versionName);
            app.put("versionCode", info.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return app;
    }

    @JsonProperty("network")
    public Map<String, Object> getNetwork() {
        return networkInfoProvider.describe();
    }
}
