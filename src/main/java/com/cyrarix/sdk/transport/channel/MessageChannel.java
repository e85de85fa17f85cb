package com.cyrarix.sdk.transport.channel;

import com.cyrarix.sdk.core.message.Message;

/**
 * Where responses and events go to reach the server.
 */
public interface MessageChannel {
    void send(Message message);
}
