package com.cyrarix.sdk;

/**
 * Listener for session url
 */
@SuppressWarnings("unused")
public interface SessionUrlListener {
    /**
     * Receives the URL of each session the engine receives.
     */
    void onReceived(String sessionUrl);
}
