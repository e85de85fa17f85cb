package com.cyrarix.sdk.internal.connection;

public class CyraRixException extends RuntimeException {
    public CyraRixException(String message) {
        super(message);
    }
}
