/*
 * Contract for handling one decoded request payload and replying through the given responder.
 */
package com.cyrarix.sdk.core.requestrouter;

public interface RequestHandler<T> {
    void handle(int channelId, T payload, RequestResponder responder);
}
