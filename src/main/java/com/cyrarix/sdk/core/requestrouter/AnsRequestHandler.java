/*
 * Handler contract whose responder is typed for its reply payload R; DefaultRequestRouter adapts
 * it to RequestHandler.
 */
package com.cyrarix.sdk.core.requestrouter;

public interface AnsRequestHandler<T, R> {
    void handle(int channelId, T payload, AnsRequestResponder<R> responder);
}
