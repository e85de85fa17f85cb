package com.cyrarix.sdk.monitors.http.filter;

import com.cyrarix.sdk.monitors.http.HttpRequest;
import com.cyrarix.sdk.monitors.http.HttpResponse;

import java.util.Map;

/**
 * Strips the bodies of HTTP responses that carry media like images, video, audio and models.
 */
public final class MediaBodyFilter implements HTTPFilter {
    /**
     * Header names are matched ignoring case; the first matching key wins when several differ only
     * in case.
     */
    private String getContentType(Map<String, String> headers) {
        for (String key : headers.keySet()) {
            if (key.equalsIgnoreCase("Content-Type")) {
                return headers.get(key);
            }
        }
        return null;
    }

    @Override
    public HttpRequest filter(HttpRequest request) {
        // Requests pass through unchanged; only response bodies are stripped.
        return request;
    }

    @Override
    public HttpResponse filter(HttpResponse response) {
        // A null response passes through as null.
        if (response == null) return null;

        // drop the bodies of media responses (images, video, audio, models)
        String type = getContentType(response.getHeaders());
        // Media bodies are replaced by an empty array rather than null, and the original response
        // object is left untouched.
        return ((type != null) && isMediaType(type)) ? response.withBody(new byte[0]) : response;
    }

    private boolean isMediaType(String mimeType) {
        // The prefix match is case-sensitive, so "Image/png" is not treated as media.
        return mimeType.startsWith("image/") || mimeType.startsWith("video/") || mimeType.startsWith("audio/") || mimeType.startsWith("model/");
    }
}
