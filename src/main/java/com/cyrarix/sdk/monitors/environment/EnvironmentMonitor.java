package com.cyrarix.sdk.monitors.environment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Sends the device and app environment once on every start.
 */
public class EnvironmentMonitor extends Monitor {

    private final Context context;

    public EnvironmentMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getId() {
        return "environment";
    }

    @Override
    protected void setup() {
    }

    @Override
    protected void start() {
        sendEvent(new EnvironmentEvent(context));
    }

    @Event("environment")
    public static final class EnvironmentEvent {
        @JsonProperty("manufacturer")
        public final String manufacturer = Build.MANUFACTURER;
        @JsonProperty("model")
        public final String model = Build.MODEL;
        @JsonProperty("osVersion")
        public final String osVersion = Build.VERSION.RELEASE;
        @JsonProperty("sdkInt")
        public final int sdkInt = Build.VERSION.SDK_INT;
        @JsonProperty("locale")
        public final String locale = Locale.getDefault().toString();
        @JsonProperty("timeZone")
        public final String timeZone = TimeZone.getDefault().getID();
        @JsonProperty("screenWidth")
        public final int screenWidth;
        @JsonProperty("screenHeight")
        public final int screenHeight;
        @JsonProperty("density")
        public final float density;
        @JsonProperty("packageName")
        public final String packageName;
        @JsonProperty("appVersion")
        public final String appVersion;

        EnvironmentEvent(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            density = metrics.density;
            packageName = context.getPackageName();
            String version = null;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                version = info.versionName;
            } catch (Exception e) {
                CyrarixLogger.d(e);
            }
            appVersion = version;
        }
    }
}
