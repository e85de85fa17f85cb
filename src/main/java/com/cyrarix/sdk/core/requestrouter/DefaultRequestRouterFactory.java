/*
 * Builds a DefaultRequestRouter for a given MessageChannel and subscribes handlers for the
 * remove-client-key, handshake and save-client-key requests, all sharing one CryptoManager. The
 * RequestRegistry held here is passed to each router it creates.
 */
package com.cyrarix.sdk.core.requestrouter;

import com.cyrarix.sdk.core.message.RequestRegistry;
import com.cyrarix.sdk.encryption.CryptoManager;
import com.cyrarix.sdk.encryption.handler.HandshakeHandler;
import com.cyrarix.sdk.encryption.handler.RemoveClientKeyHandler;
import com.cyrarix.sdk.encryption.handler.SaveClientKeyHandler;
import com.cyrarix.sdk.encryption.handler.request.HandshakeRequest;
import com.cyrarix.sdk.encryption.handler.request.RemoveClientKeyRequest;
import com.cyrarix.sdk.encryption.handler.request.SaveClientKeyRequest;
import com.cyrarix.sdk.transport.channel.MessageChannel;

public class DefaultRequestRouterFactory implements RequestRouterFactory {

    private final CryptoManager cryptoManager;
    private final RequestRegistry requestRegistry;

    public DefaultRequestRouterFactory(RequestRegistry requestRegistry,
                                       CryptoManager cryptoManager) {
        this.requestRegistry = requestRegistry;
        this.cryptoManager = cryptoManager;
    }

    @Override
    public RequestRouter createRequestRouter(MessageChannel channel) {
        // Each subscribe registers its request class in the registry passed in, which rejects a
        // name it already holds.
        RequestRouter requestRouter = new DefaultRequestRouter(requestRegistry, channel);

        requestRouter.subscribe(
                RemoveClientKeyRequest.class,
                new RemoveClientKeyHandler(cryptoManager)
        );
        requestRouter.subscribe(
                HandshakeRequest.class,
                new HandshakeHandler(cryptoManager)
        );
        requestRouter.subscribe(
                SaveClientKeyRequest.class,
                new SaveClientKeyHandler(cryptoManager)
        );
        return requestRouter;
    }
}
