package com.cyrarix.sdk.internal.logs;

import android.util.Log;

import com.cyrarix.sdk.core.util.NamedThreadFactory;
import com.cyrarix.sdk.internal.logs.connectivity.ConnectivityChecker;
import com.cyrarix.sdk.internal.session.HttpClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Sends the SDK's own diagnostics: POST /v1/logs with {context, level, message, stackTrace},
 * in the background, only while online.
 */
public final class LogsClient {
    public static final String PATH = "/v1/logs";

    private final HttpClient httpClient;
    private final ConnectivityChecker connectivityChecker;
    private final ObjectMapper mapper;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("cyrarix.logs"));

    public LogsClient(HttpClient httpClient, ConnectivityChecker connectivityChecker, ObjectMapper mapper) {
        this.httpClient = httpClient;
        this.connectivityChecker = connectivityChecker;
        this.mapper = mapper;
    }

    /** Returns the queued send, or null when offline. */
    public Future<?> send(final String level, final String message, final Throwable throwable,
                          final LogsErrorHandler errorHandler) {
        if (!connectivityChecker.isConnected()) {
            return null;
        }
        final LogsContext context = connectivityChecker.context();
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("context", context);
                    body.put("level", level);
                    body.put("message", message);
                    body.put("stackTrace", throwable != null ? Log.getStackTraceString(throwable) : null);
                    httpClient.post(PATH, mapper.writeValueAsString(body));
                } catch (Exception e) {
                    errorHandler.onError(e);
                }
            }
        });
    }
}
