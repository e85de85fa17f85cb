package com.cyrarix.sdk.internal.logs.connectivity;

import android.app.Application;

import com.cyrarix.sdk.core.util.device.DeviceInfoProvider;
import com.cyrarix.sdk.core.util.network.NetworkInfoProvider;
import com.cyrarix.sdk.internal.logs.LogsContext;
import com.cyrarix.sdk.internal.logs.LogsContextProvider;

/**
 * Online when the device has an active network; an emulator counts as online (it reaches the
 * host's loopback through its own).
 */
public final class DefaultConnectivityChecker implements ConnectivityChecker {
    private final NetworkInfoProvider networkInfoProvider;
    private final DeviceInfoProvider deviceInfoProvider;
    private volatile LogsContextProvider contextProvider;

    public DefaultConnectivityChecker(Application application, DeviceInfoProvider deviceInfoProvider) {
        this.networkInfoProvider = new NetworkInfoProvider(application);
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public boolean isConnected() {
        return deviceInfoProvider.isEmulator() || !"none".equals(networkInfoProvider.getNetworkType());
    }

    @Override
    public void setContextProvider(LogsContextProvider provider) {
        this.contextProvider = provider;
    }

    @Override
    public LogsContext context() {
        LogsContextProvider provider = contextProvider;
        return provider != null ? provider.provide() : null;
    }
}
