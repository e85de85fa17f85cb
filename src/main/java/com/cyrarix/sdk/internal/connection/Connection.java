package com.cyrarix.sdk.internal.connection;

import com.cyrarix.sdk.codec.Packet;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.internal.connection.websocket.WebSocketTransport;
import com.cyrarix.sdk.internal.connection.websocket.WebSocketTransportFactory;

/**
 * The session's websocket, reopened by {@link #ping()} after it drops, until closed.
 */
public final class Connection {
    public interface Listener {
        void onConnected();

        void onPacket(Packet packet);

        void onDisconnected();
    }

    private final WebSocketTransportFactory transportFactory;
    private final String url;
    private final Listener listener;
    private WebSocketTransport transport;
    private boolean connected;
    private boolean closed;

    Connection(WebSocketTransportFactory transportFactory, String url, Listener listener) {
        this.transportFactory = transportFactory;
        this.url = url;
        this.listener = listener;
    }

    synchronized void open() {
        if (closed || transport != null) {
            return;
        }
        final WebSocketTransport[] self = new WebSocketTransport[1];
        self[0] = transport = transportFactory.open(url, new WebSocketTransport.Listener() {
            @Override
            public void onOpen() {
                synchronized (Connection.this) {
                    if (transport != self[0]) {
                        return;
                    }
                    connected = true;
                }
                listener.onConnected();
            }

            @Override
            public void onPacket(Packet packet) {
                listener.onPacket(packet);
            }

            @Override
            public void onClosed(Throwable error) {
                if (error != null) {
                    CyrarixLogger.d("Connection lost: %s", error.toString());
                }
                boolean wasConnected;
                synchronized (Connection.this) {
                    if (transport != self[0]) {
                        return;
                    }
                    wasConnected = connected;
                    connected = false;
                    transport = null;
                }
                if (wasConnected) {
                    listener.onDisconnected();
                }
            }
        });
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public boolean send(Packet packet) {
        WebSocketTransport current;
        synchronized (this) {
            current = connected ? transport : null;
        }
        return current != null && current.send(packet);
    }

    /**
     * Reopens the socket if it dropped.
     */
    public void ping() {
        open();
    }

    public void close() {
        WebSocketTransport current;
        boolean wasConnected;
        synchronized (this) {
            closed = true;
            current = transport;
            wasConnected = connected;
            transport = null;
            connected = false;
        }
        if (current != null) {
            current.close();
        }
        if (wasConnected) {
            listener.onDisconnected();
        }
    }
}
