package com.cyrarix.sdk.monitors.location.tracker;

public class MockLocationException extends RuntimeException {

    public MockLocationException(String message) {
        super(message);
    }
}
