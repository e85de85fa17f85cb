package com.cyrarix.sdk.monitors.http.filter;

import com.cyrarix.sdk.monitors.http.HttpRequest;
import com.cyrarix.sdk.monitors.http.HttpResponse;

/**
 * Filters may return the same object or a replacement, so callers must use the return value rather
 * than the argument.
 */
public interface HTTPFilter {
    /**
     * @param request reference to original request
     * @return request or new request object
     */
    HttpRequest filter(HttpRequest request);

    /**
     * @param response reference to original response
     * @return response or new response object
     */
    HttpResponse filter(HttpResponse response);
}
