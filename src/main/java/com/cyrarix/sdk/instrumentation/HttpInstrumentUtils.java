package com.cyrarix.sdk.instrumentation;

/**
 * Sizes of the HTTP/1.1 start lines, with their CRLF.
 */
public final class HttpInstrumentUtils {
    private HttpInstrumentUtils() {
    }

    public static long getRequestLineLength(String method, String path, String protocol) {
        return (method + " " + path + " " + protocol + "\r\n").length();
    }

    public static long getStatusLineLength(String version, int code, String message) {
        return (version + " " + code + " " + message + "\r\n").length();
    }
}
