package com.cyrarix.sdk.internal.logs;

import java.util.concurrent.Future;

/**
 * Reports the SDK's own failures (and crashes of its threads, named "cyrarix.*") to the server.
 */
public final class RemoteLogs {
    private static volatile LogsClient client;
    private static volatile LogsErrorHandler errorHandler;
    private static volatile boolean hooked;

    private RemoteLogs() {
    }

    public static synchronized void install(LogsClient logsClient, LogsErrorHandler handler) {
        client = logsClient;
        errorHandler = handler;
        if (hooked) {
            return;
        }
        hooked = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                if (thread.getName().startsWith("cyrarix")) {
                    Future<?> sent = error("Crash in " + thread.getName(), e);
                    // The report is sent before the previous handler, which may end the process.
                    try {
                        if (sent != null) sent.get();
                    } catch (Exception ignored) {
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    public static Future<?> error(String message, Throwable throwable) {
        LogsClient logsClient = client;
        if (logsClient != null) {
            return logsClient.send("error", message, throwable, errorHandler);
        }
        return null;
    }
}
