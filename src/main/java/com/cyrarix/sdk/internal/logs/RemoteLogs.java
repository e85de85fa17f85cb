package com.cyrarix.sdk.internal.logs;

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
                    error("Crash in " + thread.getName(), e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    public static void error(String message, Throwable throwable) {
        LogsClient logsClient = client;
        if (logsClient != null) {
            logsClient.send("error", message, throwable, errorHandler);
        }
    }
}
