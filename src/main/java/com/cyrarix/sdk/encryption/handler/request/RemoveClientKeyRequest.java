package com.cyrarix.sdk.encryption.handler.request;

import com.cyrarix.sdk.core.message.Request;

@Request("encryption.remove-client-key")
public final class RemoveClientKeyRequest {
}
