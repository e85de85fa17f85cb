/*
 * Dispatches request messages to handlers stored by request name and runs each handler on a small
 * thread pool. subscribe first registers the request class in the RequestRegistry, which yields
 * the name, then stores the handler under it. routeRequest looks up the handler by message id and
 * wraps the call in a RequestTask, whose responder lets the handler answer at most once; each
 * answer becomes a ResponseMessage sent back on the same MessageChannel. When the pool is full the
 * request is answered at once with a busy error.
 */
package com.cyrarix.sdk.core.requestrouter;

import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.core.message.RequestRegistry;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.NamedThreadFactory;
import com.cyrarix.sdk.transport.PayloadException;
import com.cyrarix.sdk.transport.channel.MessageChannel;
import com.cyrarix.sdk.transport.payload.RequestPayload;
import com.cyrarix.sdk.transport.payload.ResponsePayload;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.msgpack.core.Preconditions;

public final class DefaultRequestRouter implements RequestRouter {

    /**
     * Keyed by the request name that RequestRegistry.register returns.
     */
    final Map<String, RequestHandler> handlers = new ConcurrentHashMap<>();
    private final Executor executor;

    final RequestRegistry requestRegistry;
    final MessageChannel messageChannel;

    public DefaultRequestRouter(RequestRegistry requestRegistry,
                                MessageChannel messageChannel) {
        Preconditions.checkNotNull(requestRegistry, "requestRegistry must be not null");
        Preconditions.checkNotNull(messageChannel, "messageChannel must be not null");
        this.requestRegistry = requestRegistry;
        this.messageChannel = messageChannel;
        // No queue and at most four threads: SynchronousQueue hands each task straight to a
        // thread, so a fifth request arriving while four handlers run is rejected instead of
        // waiting. With core size 0, idle threads exit after 60 seconds.
        executor = new ThreadPoolExecutor(
                0, 4,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("cyrarix.request-handler")
        );
    }

    @Override
    public <T> void subscribe(Class<T> requestClass,
                              RequestHandler<T> handler) {
        // Registering first means a duplicate name already fails in the registry with
        // IllegalArgumentException; the checkState guards the handler map itself.
        String requestId = requestRegistry.register(requestClass);
        Preconditions.checkState(!handlers.containsKey(requestId), "handler must not be already registered");
        handlers.put(requestId, handler);
    }

    @Override
    public <T, R> void subscribe(Class<T> requestClass,
                                 AnsRequestHandler<T, R> handler) {
        // Wrapping lets typed handlers share the map with plain ones.
        subscribe(requestClass, new AnsRequestHandlerAdapter<>(handler));
    }

    @Override
    public void routeRequest(final Message.RequestMessage request) {
        // request.id is the request name, the same key subscribe stored under.
        RequestHandler handler = handlers.get(request.id);
        if (handler != null) {
            CyrarixLogger.d("Request '%s' started", request.id);
            try {
                // Dispatch is asynchronous; this method returns before the handler runs.
                executor.execute(new RequestTask(messageChannel, handler, request));
            } catch (RejectedExecutionException e) {
                CyrarixLogger.d("Request '%s' rejected => %s", request.id, e.getMessage());
                // A rejected request still gets a reply with ok false and a busy message; unknown
                // ids below are only logged and get no reply.
                messageChannel.send(buildResponse(request,
                        new ResponsePayload(request.payload.getId(), false, null, "Request handlers are busy")));
            }
        } else {
            CyrarixLogger.d("Handler for '%s' request not found", request.id);
        }
    }

    private static Message buildResponse(Message.RequestMessage request,
                                         ResponsePayload response) {
        // The response id is the request id plus ".response", so "ping" gives "ping.response"; the
        // type goes through toResponseType and the channel id is reused so the reply returns on
        // the request's channel.
        String id = String.format(Locale.US, "%s.response", request.id);
        return new Message.ResponseMessage(
                id,
                Message.ResponseMessage.toResponseType(request.type),
                request.channelId,
                response
        );
    }

    private static final class AnsRequestHandlerAdapter<T> implements RequestHandler<T> {
        private final AnsRequestHandler<T, ?> handler;

        @SuppressWarnings("unchecked")
        @Override
        public void handle(int channelId, T payload, RequestResponder responder) {
            // The cast holds because RequestTask passes an AnsRequestResponder; the reply type R
            // is not checked at runtime.
            handler.handle(channelId, payload, (AnsRequestResponder) responder);
        }

        private AnsRequestHandlerAdapter(AnsRequestHandler<T, ?> handler) {
            this.handler = handler;
        }
    }

    /**
     * Runs one handler call and sends at most one response for it.
     */
    private static final class RequestTask implements Runnable {

        private final MessageChannel messageChannel;
        private final RequestHandler handler;
        private final Message.RequestMessage request;
        private final RequestPayload requestPayload;
        private final AtomicBoolean responded;

        /**
         * Set when the task is built on the routing thread, so logged times count from dispatch.
         */
        private final long startTime = System.currentTimeMillis();

        private RequestTask(MessageChannel messageChannel,
                            RequestHandler handler,
                            Message.RequestMessage request) {
            this.messageChannel = messageChannel;
            this.handler = handler;
            this.request = request;
            this.requestPayload = request.payload;
            this.responded = new AtomicBoolean(false);
        }

        @Override
        public void run() {
            // Every responder method ends in sendResponse and so shares the single-response guard;
            // error(Throwable) passes on only the exception message.
            RequestResponder responder = new AnsRequestResponder() {
                @Override
                public void error(Throwable e) {
                    error(e.getMessage());
                }

                @Override
                public void ok() {
                    sendResponse(true, null, null);
                }

                @Override
                public void respond(Object payload) {
                    sendResponse(true, payload, null);
                }

                @Override
                public void error(String message) {
                    sendResponse(false, null, message);
                }
            };
            try {
                // The handler may answer now or later through the captured responder; returning
                // without answering sends nothing.
                handler.handle(request.channelId, requestPayload.getValue(), responder);
            } catch (PayloadException e) {
                // Payload decoding failures and handler exceptions both become an error reply
                // carrying the exception message.
                respondError(responder, e.getMessage());
            } catch (Throwable e) {
                // If the handler threw after already responding, this second error fails the
                // responded check and is only logged.
                respondError(responder, e.getMessage());
            }

        }

        /**
         * Swallows the IllegalStateException raised when a response was already sent and logs
         * instead.
         */
        private void respondError(RequestResponder responder, String message) {
            try {
                responder.error(message);
            } catch (IllegalStateException e) {
                CyrarixLogger.d("Request '%s' error not sent => %s", request.id, message);
            }
        }

        private void sendResponse(boolean ok, Object data, String error) {
            // Check and set are one atomic step, so only one responder can pass.
            Preconditions.checkState(responded.compareAndSet(false, true), "Request is already responded");
            // Elapsed time since task creation: created at 1000 ms and answered at 1250 ms logs
            // 250 ms.
            long estimatedTime = System.currentTimeMillis() - startTime;
            if (ok) {
                CyrarixLogger.d("Request '%s' succeed in %d ms => %s",
                        request.id, estimatedTime, data);
            } else {
                CyrarixLogger.d("Request '%s' failed in %d ms => %s",
                        request.id, estimatedTime, error);
            }
            // The reply's payload id copies the request payload id so the two can be paired.
            messageChannel.send(buildResponse(request,
                    new ResponsePayload(requestPayload.getId(), ok, data, error)));
        }
    }
}
