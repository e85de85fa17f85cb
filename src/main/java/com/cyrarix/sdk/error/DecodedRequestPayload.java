package com.cyrarix.sdk.error;

import com.cyrarix.sdk.transport.PayloadException;
import com.cyrarix.sdk.transport.payload.RequestPayload;

/**
 * A decoded request body: the message id and the request object.
 */
public final class DecodedRequestPayload<T> implements RequestPayload<T> {
    private final int id;
    private final T value;

    public DecodedRequestPayload(int id, T value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public T getValue() {
        if (value == null) {
            throw new PayloadException("Request has no data");
        }
        return value;
    }

    @Override
    public String toString() {
        return "Payload{id=" + id + ", value=" + value + '}';
    }
}
