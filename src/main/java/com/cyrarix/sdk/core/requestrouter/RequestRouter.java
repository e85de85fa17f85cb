/*
 * Routes request messages to handlers subscribed by request class, accepting both plain and
 * typed-reply handlers.
 */
package com.cyrarix.sdk.core.requestrouter;

import com.cyrarix.sdk.core.message.Message;

public interface RequestRouter {
    <T> void subscribe(Class<T> requestClass, RequestHandler<T> handler);

    <T, R> void subscribe(Class<T> requestClass, AnsRequestHandler<T, R> handler);

    void routeRequest(Message.RequestMessage message);
}
