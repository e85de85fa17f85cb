package com.cyrarix.sdk.core.util.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The active network's type and the mobile carrier's name.
 */
public final class NetworkInfoProvider {
    private final Application application;

    public NetworkInfoProvider(Application application) {
        this.application = application;
    }

    @SuppressWarnings("deprecation")
    public String getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected() ? String.valueOf(info.getTypeName()).toLowerCase(Locale.US) : "none";
        } catch (SecurityException e) {
            return "unknown";
        }
    }

    public String getCarrier() {
        TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null ? manager.getNetworkOperatorName() : null;
    }

    public Map<String, Object> describe() {
        Map<String, Object> network = new LinkedHashMap<>();
        network.put("type", getNetworkType());
        network.put("carrier", getCarrier());
        return network;
    }
}
