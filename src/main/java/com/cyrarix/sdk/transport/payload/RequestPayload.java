package com.cyrarix.sdk.transport.payload;

/**
 * The body of a request: its message id and its decoded data.
 */
public interface RequestPayload<T> {
    int getId();

    T getValue();
}
