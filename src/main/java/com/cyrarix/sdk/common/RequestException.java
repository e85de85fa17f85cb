package com.cyrarix.sdk.common;

/**
 * A request that can't be served; its message goes back as the response's error.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
