package com.cyrarix.sdk.services.cache;

public class CacheError extends Exception {
    public CacheError(String message) {
        super(message);
    }

    public CacheError(String message, Throwable cause) {
        super(message, cause);
    }
}
