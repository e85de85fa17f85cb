package com.cyrarix.sdk.internal.connection.websocket;

import com.cyrarix.sdk.codec.PacketCodec;

import okhttp3.OkHttpClient;

public final class WebSocketTransportFactory {
    private final PacketCodec packetCodec;
    private final WebSocketClientFactory clientFactory;
    private OkHttpClient client;

    public WebSocketTransportFactory(PacketCodec packetCodec, WebSocketClientFactory clientFactory) {
        this.packetCodec = packetCodec;
        this.clientFactory = clientFactory;
    }

    public synchronized WebSocketTransport open(String url, WebSocketTransport.Listener listener) {
        if (client == null) {
            client = clientFactory.create();
        }
        return new WebSocketTransport(client, url, packetCodec, listener);
    }
}
