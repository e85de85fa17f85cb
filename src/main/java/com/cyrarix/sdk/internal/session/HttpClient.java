package com.cyrarix.sdk.internal.session;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON over HTTP to the API host. Blocking: callers run it off the main thread.
 */
public final class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final String apiHost;

    public HttpClient(CertificatePinner certificatePinner, String apiHost) {
        this.client = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        this.apiHost = apiHost.endsWith("/") ? apiHost.substring(0, apiHost.length() - 1) : apiHost;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String post(String path, String json) throws IOException {
        return execute(new Request.Builder().url(apiHost + path).post(RequestBody.create(JSON, json)).build());
    }

    public String put(String path, String json) throws IOException {
        return execute(new Request.Builder().url(apiHost + path).put(RequestBody.create(JSON, json)).build());
    }

    public String delete(String path) throws IOException {
        return execute(new Request.Builder().url(apiHost + path).delete().build());
    }

    private String execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IOException(request.method() + " " + request.url().encodedPath() + " failed: "
                        + response.code() + " " + body);
            }
            return body;
        }
    }
}
