package com.cyrarix.sdk.encryption.handler.request;

import com.cyrarix.sdk.core.message.Request;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("encryption.save-client-key")
public final class SaveClientKeyRequest {
    @JsonProperty("clientId")
    public String clientId;
    @JsonProperty("data")
    public byte[] data;
}
