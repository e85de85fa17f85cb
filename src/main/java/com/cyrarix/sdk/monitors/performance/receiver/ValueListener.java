package com.cyrarix.sdk.monitors.performance.receiver;

public interface ValueListener<T> {
    void onValue(T value);
}
