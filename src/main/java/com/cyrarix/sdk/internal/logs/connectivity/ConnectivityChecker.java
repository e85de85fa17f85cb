package com.cyrarix.sdk.internal.logs.connectivity;

import com.cyrarix.sdk.internal.logs.LogsContext;
import com.cyrarix.sdk.internal.logs.LogsContextProvider;

/**
 * Says whether a diagnostic report can go out now, and for whom (the context it was given).
 */
public interface ConnectivityChecker {
    boolean isConnected();

    void setContextProvider(LogsContextProvider provider);

    /**
     * Null until a context provider is set.
     */
    LogsContext context();
}
