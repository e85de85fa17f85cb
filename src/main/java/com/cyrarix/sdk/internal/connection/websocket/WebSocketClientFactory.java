package com.cyrarix.sdk.internal.connection.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * The websocket's HTTP client: no read timeout, a ping frame every 20 s.
 */
public final class WebSocketClientFactory {
    private final CertificatePinner certificatePinner;

    public WebSocketClientFactory(CertificatePinner certificatePinner) {
        this.certificatePinner = certificatePinner;
    }

    public OkHttpClient create() {
        return new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(20, TimeUnit.SECONDS)
                .build();
    }
}
