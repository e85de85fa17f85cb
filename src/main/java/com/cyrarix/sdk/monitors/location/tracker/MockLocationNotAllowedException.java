package com.cyrarix.sdk.monitors.location.tracker;

/**
 * This app is not the device's mock location app.
 */
public class MockLocationNotAllowedException extends MockLocationException {

    public MockLocationNotAllowedException() {
        super("Mock location is not allowed for this app");
    }
}
