/*
 * Per-call mutable holder attached as a request tag. isProcessed decides whether its headers and
 * durations replace the defaults when the call is reported.
 */
package com.cyrarix.sdk.instrumentation;

import java.net.InetAddress;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.Headers;

public class OkHttp3ResponseMetadata {

    public Handshake handshake;
    public List<InetAddress> remoteAddress;

    public Headers requestHeaders;
    public long requestHeadersDuration;
    public long requestBodyDuration;
    public long connectionDuration;
    public long responseHeadersDuration;
    public long responseBodyDuration;
    public long handshakeDuration;
    public Headers responseHeaders;
    public long dnsDuration;
    public boolean isProcessed;
}
