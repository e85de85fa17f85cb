package com.cyrarix.sdk.internal.connection.websocket;

import com.cyrarix.sdk.codec.Packet;
import com.cyrarix.sdk.codec.PacketCodec;
import com.cyrarix.sdk.core.util.CyrarixLogger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One websocket: each binary frame is one packet in the {@link PacketCodec} framing.
 */
public final class WebSocketTransport {
    public interface Listener {
        void onOpen();

        void onPacket(Packet packet);

        /**
         * Once, when the socket closes or fails; error is null on a normal close.
         */
        void onClosed(Throwable error);
    }

    private final PacketCodec codec;
    private final WebSocket webSocket;

    WebSocketTransport(OkHttpClient client, String url, final PacketCodec codec, final Listener listener) {
        this.codec = codec;
        this.webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                listener.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                Packet packet = codec.decode(bytes.toByteArray());
                if (packet == null) {
                    CyrarixLogger.d("Dropped a frame that is not a packet");
                } else {
                    listener.onPacket(packet);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                listener.onClosed(null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                listener.onClosed(t);
            }
        });
    }

    public boolean send(Packet packet) {
        byte[] bytes = codec.encode(packet);
        return bytes != null && webSocket.send(ByteString.of(bytes));
    }

    public void close() {
        webSocket.close(1000, "closed by the SDK");
    }
}
