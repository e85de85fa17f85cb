package com.cyrarix.sdk.encryption.handler;

import com.cyrarix.sdk.core.requestrouter.RequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestResponder;
import com.cyrarix.sdk.encryption.CryptoManager;
import com.cyrarix.sdk.encryption.handler.request.SaveClientKeyRequest;

public final class SaveClientKeyHandler implements RequestHandler<SaveClientKeyRequest> {

    private final CryptoManager cryptoManager;

    public SaveClientKeyHandler(CryptoManager cryptoManager) {
        this.cryptoManager = cryptoManager;
    }

    @Override
    public void handle(int sessionId, SaveClientKeyRequest request, RequestResponder responder) {
        // Stores the client key for this session, then always acknowledges with ok.
        cryptoManager.saveClientSDKCPublicKey(sessionId, request.clientId.getBytes(), request.data);
        responder.ok();
    }
}
