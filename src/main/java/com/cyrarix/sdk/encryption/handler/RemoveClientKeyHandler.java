package com.cyrarix.sdk.encryption.handler;

import com.cyrarix.sdk.core.requestrouter.RequestHandler;
import com.cyrarix.sdk.core.requestrouter.RequestResponder;
import com.cyrarix.sdk.encryption.CryptoManager;
import com.cyrarix.sdk.encryption.handler.request.RemoveClientKeyRequest;

public final class RemoveClientKeyHandler implements RequestHandler<RemoveClientKeyRequest> {

    private final CryptoManager cryptoManager;

    public RemoveClientKeyHandler(CryptoManager cryptoManager) {
        this.cryptoManager = cryptoManager;
    }

    @Override
    public void handle(int sessionId, RemoveClientKeyRequest request, RequestResponder responder) {
        // Drops the stored client key for this session, then acknowledges with ok.
        cryptoManager.removeClientPublicKey(sessionId);
        responder.ok();
    }
}
