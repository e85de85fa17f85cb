package com.cyrarix.sdk.transport.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The body of every response: the request's message id, ok, data or error.
 */
public final class ResponsePayload {
    @JsonProperty("id")
    public final int id;
    @JsonProperty("ok")
    public final boolean ok;
    @JsonProperty("data")
    public final Object data;
    @JsonProperty("error")
    public final String error;

    public ResponsePayload(int id, boolean ok, Object data, String error) {
        this.id = id;
        this.ok = ok;
        this.data = data;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ResponsePayload{id=" + id + ", ok=" + ok + ", data=" + data + ", error='" + error + "'}";
    }
}
