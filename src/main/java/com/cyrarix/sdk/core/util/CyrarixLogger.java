package com.cyrarix.sdk.core.util;

import android.util.Log;

import java.util.Locale;

/**
 * The SDK's own log, under the tag "CyraRix" (which the log monitor leaves out of logcat).
 */
public final class CyrarixLogger {
    public static final String TAG = "CyraRix";

    public interface Logger {
        void log(int priority, String message, Throwable throwable);
    }

    public static final class AndroidLogger implements Logger {
        @Override
        public void log(int priority, String message, Throwable throwable) {
            if (throwable != null) {
                message = (message == null ? "" : message + "\n") + Log.getStackTraceString(throwable);
            }
            Log.println(priority, TAG, message == null ? "null" : message);
        }
    }

    private static volatile Logger logger = new AndroidLogger();

    private CyrarixLogger() {
    }

    public static void setLogger(Logger newLogger) {
        logger = newLogger;
    }

    public static void d(String message) {
        logger.log(Log.DEBUG, message, null);
    }

    public static void d(String format, Object... args) {
        logger.log(Log.DEBUG, String.format(Locale.US, format, args), null);
    }

    public static void d(Throwable throwable) {
        logger.log(Log.DEBUG, throwable.getMessage(), throwable);
    }

    public static void i(String message) {
        logger.log(Log.INFO, message, null);
    }

    public static void e(String message) {
        logger.log(Log.ERROR, message, null);
    }

    public static void e(Throwable throwable) {
        logger.log(Log.ERROR, throwable.getMessage(), throwable);
    }
}
