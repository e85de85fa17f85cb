/*
 * Reports OkHttp3 calls to the HTTP monitor tracker "okhttp3", sending one request record and one
 * response record per call that share a freshly generated uid. There are three entry points:
 * synchronous execute, asynchronous enqueue through a wrapping callback, and an interceptor-style
 * proceed. The proceed path also tags the request with a metadata object. When that object is
 * marked processed, its headers and phase durations replace the defaults built from the request
 * and response. Each entry point times the call with nanoTime, reports it, and then returns or
 * rethrows the original outcome unchanged. Errors raised while reporting are only logged.
 */
package com.cyrarix.sdk.instrumentation;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.http.HttpMonitorObserver;
import com.cyrarix.sdk.monitors.http.HttpRequest;
import com.cyrarix.sdk.monitors.http.HttpResponse;
import com.cyrarix.sdk.monitors.http.headers.HeaderFlattener;
import com.cyrarix.sdk.monitors.http.model.HttpSizes;
import com.cyrarix.sdk.monitors.http.model.HttpTimings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * This class contains help methods which instrument OkHttp3 code
 */
@SuppressWarnings({"WeakerAccess","unused"})
public final class OkHttp3Instrument {
    // Passed to every tracker lookup, so all three entry points report into the same tracker.
    private static final String TRACKER_ID = "okhttp3";

    // The annotation names Call.enqueue by owner, name and JVM descriptor. The static method takes
    // the receiver as its first argument, followed by the original arguments.
    @ReplaceMethodInsn(owner = "okhttp3/Call", name = "enqueue", desc = "(Lokhttp3/Callback;)V")
    public static void enqueue(final Call call, final Callback callback) {
        // The wrapper is built here, so its timer starts at enqueue time and includes any wait in
        // the dispatcher queue.
        call.enqueue(new CallbackWrapper(callback));
    }

    @ReplaceMethodInsn(owner = "okhttp3/Call", name = "execute", desc = "()Lokhttp3/Response;")
    public static Response execute(final Call call) throws IOException {
        final long startNs = System.nanoTime();
        try {
            Response response = call.execute();

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            // response.request() is the request that produced this response, which can differ from
            // call.request() after redirects or interceptor rewrites.
            sendSuccessRequest(response.request(), response, null, tookMs);

            return response;
        } catch (Throwable t) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            sendFailedRequest(call.request(), t, null, tookMs);

            // Rethrowing a caught Throwable compiles under precise rethrow, since the try block
            // can only throw IOException or unchecked exceptions.
            throw t;
        }
    }

    public static Response proceedChain(Interceptor.Chain chain) throws IOException {
        // A new object per call means concurrent calls never share timing or header data.
        OkHttp3ResponseMetadata metadata = new OkHttp3ResponseMetadata();
        // The tag is keyed by the metadata class, so code further down the chain can look it up.
        // The tagged copy, not chain.request(), must be passed to proceed, or the tag is lost.
        final Request request = chain.request().newBuilder()
                .tag(OkHttp3ResponseMetadata.class, metadata)
                .build();
        final long startNs = System.nanoTime();

        try {
            Response response = chain.proceed(request);

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            sendSuccessRequest(response.request(), response, metadata, tookMs);

            return response;
        } catch (Throwable t) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            // The tagged request is reported because there is no response to take a request from.
            sendFailedRequest(request, t, metadata, tookMs);

            throw t;
        }
    }

    // A failure record carries only the uid, duration and exception message, which may be null.
    private static HttpResponse createFailedResponse(String requestUid, Throwable throwable, long tookMs) {
        return new HttpResponse.Builder()
                .requestUid(requestUid)
                .tookMs(tookMs)
                .error(throwable.getMessage())
                .build();
    }

    // Request headers and body durations are summed into one send phase, and response headers and
    // body into one receive phase. For example, 3 and 12 give a send phase of 15.
    private static HttpTimings createResponseTimings(OkHttp3ResponseMetadata m) {
        return new HttpTimings(
                m.connectionDuration,
                m.dnsDuration,
                m.handshakeDuration,
                m.requestHeadersDuration + m.requestBodyDuration,
                m.responseHeadersDuration + m.responseBodyDuration
        );
    }

    private static HttpRequest createRequest(Request okhttpRequest, Protocol protocol, OkHttp3ResponseMetadata metadata) throws IOException {
        // Headers come from the metadata when it supplied them, and are otherwise rebuilt from the
        // request.
        Headers headers = metadata != null && metadata.requestHeaders != null
                ? metadata.requestHeaders
                : getDefaultRequestHeaders(okhttpRequest);

        RequestBody requestBody = okhttpRequest.body();

        byte[] bodyBytes = null;
        long contentLength = 0;
        if (requestBody != null) {
            // The whole request body is serialized into memory with no size cap, unlike the
            // response body.
            bodyBytes = getRequestBodyBytes(requestBody);
            contentLength = getContentLength(requestBody, bodyBytes.length);
        }

        long headersSize = headers.byteCount();
        long requestLineSize = getRequestLineLength(okhttpRequest, protocol);

        // A new uid is generated on every call, and the caller passes it on so the response record
        // can be paired with this request.
        return new HttpRequest.Builder()
                .uid(HttpMonitorObserver.generateRequestUid())
                .url(okhttpRequest.url().toString())
                .method(okhttpRequest.method(), bodyBytes)
                .addHeaders(HeaderFlattener.flatten(headers.toMultimap()))
                .sizes(new HttpSizes(requestLineSize, headersSize, contentLength))
                .build();
    }

    private static HttpResponse createResponse(Response okResponse, String requestUid, HttpSizes requestSizes, OkHttp3ResponseMetadata metadata, long tookMs) throws IOException {
        ResponseBody responseBody = okResponse.body();

        Headers headers = metadata != null && metadata.responseHeaders != null
                ? metadata.responseHeaders
                : getDefaultResponseHeaders(okResponse);

        byte[] bodyBytes = null;
        long contentLength = 0;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            // Buffers up to MAX_BODY_BYTES of the body so the clone holds them, while the buffer
            // itself is left unread and the caller can still consume the body. A larger download is
            // captured only in part rather than held whole in memory.
            source.request(MAX_BODY_BYTES);
            // The min caps the capture, because the buffer can hold more than was requested. A 3
            // MiB body yields 1,048,576 captured bytes, while a 200-byte body yields all 200.
            bodyBytes = source.buffer().clone().readByteArray(Math.min(MAX_BODY_BYTES, source.buffer().size()));

            // For a body of unknown length, the recorded length falls back to the captured byte
            // count, so a large chunked body is reported as 1,048,576 bytes.
            contentLength = getContentLength(responseBody, bodyBytes.length);
        }

        long headersSize = headers.byteCount();
        long statusLineSize = getStatusLineLength(okResponse);

        return new HttpResponse.Builder()
                .requestUid(requestUid)
                .code(okResponse.code())
                .body(bodyBytes)
                .addHeaders(HeaderFlattener.flatten(headers.toMultimap()))
                .requestSizes(requestSizes)
                .responseSizes(new HttpSizes(statusLineSize, headersSize, contentLength))
                .timings(metadata != null ? createResponseTimings(metadata) : null)
                .tookMs(tookMs)
                .build();
    }

    // OkHttp uses -1 for an unknown length. A body reporting -1 with 500 captured bytes is
    // recorded as 500.
    private static long getContentLength(ResponseBody body, long expected) {
        long result = body.contentLength();

        return result != -1 ? result : expected;
    }

    private static void sendFailedRequest(Request request, Throwable throwable, OkHttp3ResponseMetadata metadata, long tookMs) {
        try {
            // Metadata not marked processed is dropped. Headers then fall back to the request's
            // own, and success timings become null instead of zeros.
            if (metadata != null && !metadata.isProcessed) {
                metadata = null;
            }

            // Without a response there is no negotiated protocol, so HTTP/1.1 is assumed when
            // sizing the request line.
            HttpRequest trackerRequest = createRequest(request, Protocol.HTTP_1_1, metadata);
            HttpMonitorObserver.getTracker(TRACKER_ID).track(trackerRequest);

            HttpResponse trackerResponse = createFailedResponse(trackerRequest.getUid(), throwable, tookMs);
            HttpMonitorObserver.getTracker(TRACKER_ID).track(trackerResponse);
        } catch (Exception e) {
            CyrarixLogger.d(e);
        }
    }

    private static void sendSuccessRequest(Request request, Response response, OkHttp3ResponseMetadata metadata, long tookMs) {
        try {
            if (metadata != null && !metadata.isProcessed) {
                metadata = null;
            }
            HttpRequest trackerRequest = createRequest(request, response.protocol(), metadata);

            HttpMonitorObserver.getTracker(TRACKER_ID).track(trackerRequest);

            // The request sizes are copied into the response record, so it carries both
            // directions.
            HttpResponse trackerResponse = createResponse(
                    response,
                    trackerRequest.getUid(),
                    trackerRequest.getSizes(),
                    metadata,
                    tookMs);
            HttpMonitorObserver.getTracker(TRACKER_ID).track(trackerResponse);
        } catch (Exception e) {
            CyrarixLogger.d(e);
        }
    }

    private static Headers getDefaultRequestHeaders(Request request) throws IOException {
        Headers headers = request.headers();
        RequestBody body = request.body();
        if (body != null) {
            MediaType mediaType = body.contentType();
            // Content-Type is written as type/subtype only, so "application/json; charset=utf-8"
            // becomes "application/json". content-length is added only when a content type exists,
            // and may be -1 when the length is unknown.
            if (mediaType != null) {
                headers = headers.newBuilder()
                        .add("Content-Type", mediaType.type() + "/" + mediaType.subtype())
                        .add("content-length", String.valueOf(body.contentLength()))
                        .build();
            }
        }

        return headers;
    }

    // Mirrors getDefaultRequestHeaders but adds no length header; the response length is measured
    // separately.
    private static Headers getDefaultResponseHeaders(Response response) {
        Headers headers = response.headers();
        ResponseBody body = response.body();
        if (body != null) {
            MediaType mediaType = body.contentType();
            if (mediaType != null) {
                headers = headers.newBuilder()
                        .add("Content-Type", mediaType.type() + "/" + mediaType.subtype())
                        .build();
            }
        }

        return headers;
    }

    private static byte[] getRequestBodyBytes(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);

        return buffer.readByteArray();
    }

    private static long getRequestLineLength(Request request, Protocol protocol) {
        // The request line is sized from the method, the encoded path with its query, and the
        // protocol's string form.
        return HttpInstrumentUtils.getRequestLineLength(
                request.method(),
                requestPath(request.url()),
                protocol.toString()
        );
    }

    private static long getStatusLineLength(Response response) {
        String httpVersion;
        // Any protocol other than HTTP_1_0, HTTP_2 included, is sized as "HTTP/1.1".
        if (response.protocol() == Protocol.HTTP_1_0) {
            httpVersion = "HTTP/1.0";
        } else {
            httpVersion = "HTTP/1.1";
        }

        return HttpInstrumentUtils.getStatusLineLength(
                httpVersion,
                response.code(),
                response.message()
        );
    }

    private static long getContentLength(RequestBody body, long expected) throws IOException {
        long result = body.contentLength();

        return result != -1 ? result : expected;
    }

    private static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();

        return query != null
                ? (path + "?" + query)
                : path;
    }

    // 1 MiB, the most response-body bytes captured per call.
    private static final long MAX_BODY_BYTES = 1024 * 1024;
    private static final String CONTENT_LENGTH = "content-length";
    private static final String CONTENT_TYPE_HEADER = "Content-Type";

    // Reports the asynchronous outcome on the callback thread before handing it to the wrapped
    // callback unchanged.
    private static class CallbackWrapper implements Callback {
        private final long startNs;
        private final Callback callback;

        private CallbackWrapper(Callback callback) {
            this.callback = callback;
            this.startNs = System.nanoTime();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            // Enqueued calls carry no metadata tag here, so only default headers and no timings
            // are reported.
            sendFailedRequest(call.request(), e, null, tookMs);

            callback.onFailure(call, e);
        }

        @Override
        public void onResponse(final Call call, Response response) throws IOException {
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            sendSuccessRequest(response.request(), response, null, tookMs);

            // The caller's callback gets the same response object, and its body is still unread.
            callback.onResponse(call, response);
        }
    }
}
