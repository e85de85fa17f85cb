package com.cyrarix.sdk.transport;

public class PayloadException extends RuntimeException {
    public PayloadException(String message) {
        super(message);
    }
}
