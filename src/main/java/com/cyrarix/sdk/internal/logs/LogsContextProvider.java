package com.cyrarix.sdk.internal.logs;

public interface LogsContextProvider {
    LogsContext provide();
}
