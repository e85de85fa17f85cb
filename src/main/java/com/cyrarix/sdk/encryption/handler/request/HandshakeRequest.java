package com.cyrarix.sdk.encryption.handler.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("encryption.handshake")
public final class HandshakeRequest implements AnsRequest<HandshakeRequest.HandshakeResponse> {
    @JsonProperty("clientId")
    public String clientId;
    @JsonProperty("data")
    public byte[] data;

    @RequestResponse
    public static final class HandshakeResponse {
        @JsonProperty("data")
        public final byte[] data;

        public HandshakeResponse(byte[] data) {
            this.data = data;
        }
    }
}
