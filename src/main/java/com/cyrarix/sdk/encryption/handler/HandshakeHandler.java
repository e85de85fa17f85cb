package com.cyrarix.sdk.encryption.handler;

import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.encryption.CryptoManager;
import com.cyrarix.sdk.encryption.handler.request.HandshakeRequest;
import com.cyrarix.sdk.encryption.handler.request.HandshakeRequest.HandshakeResponse;

public final class HandshakeHandler implements AnsRequestHandler<HandshakeRequest, HandshakeResponse> {

    private final CryptoManager cryptoManager;

    public HandshakeHandler(CryptoManager cryptoManager) {
        this.cryptoManager = cryptoManager;
    }

    @Override
    public void handle(int sessionId, HandshakeRequest request, AnsRequestResponder<HandshakeResponse> responder) {
        // An absent or empty payload skips the crypto manager and answers with an empty byte
        // array, so the caller still gets a reply.
        if (request.data == null || request.data.length == 0) {
            responder.respond(new HandshakeResponse(new byte[0]));
            CyrarixLogger.d("Handshake request is empty. Response OK");
        } else {
            // The client id is encoded with the platform default charset before being passed on.
            responder.respond(new HandshakeResponse(cryptoManager.handshake(sessionId, request.clientId.getBytes(), request.data)));
        }
    }
}
