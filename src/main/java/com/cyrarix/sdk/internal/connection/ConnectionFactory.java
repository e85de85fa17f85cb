package com.cyrarix.sdk.internal.connection;

import com.cyrarix.sdk.internal.connection.websocket.WebSocketTransportFactory;
import com.cyrarix.sdk.internal.session.model.SessionData;

public final class ConnectionFactory {
    private final WebSocketTransportFactory transportFactory;

    public ConnectionFactory(WebSocketTransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    /**
     * Opens the session's websocket (its socketUrl).
     */
    public Connection connect(SessionData session, Connection.Listener listener) {
        Connection connection = new Connection(transportFactory, session.socketUrl, listener);
        connection.open();
        return connection;
    }
}
