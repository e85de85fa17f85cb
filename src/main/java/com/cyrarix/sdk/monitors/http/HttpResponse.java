/*
 * Holds one captured HTTP response, linked to its request by requestUid. It carries the status
 * code, error text, body, headers, request and response sizes, timings and the duration in
 * milliseconds. Instances come only from Builder.build, which requires requestUid and wraps the
 * headers so they cannot be changed through the built object. Jackson writes every field but
 * leaves out error and body when they are null or empty.
 */
package com.cyrarix.sdk.monitors.http;

import com.cyrarix.sdk.monitors.http.model.HttpSizes;
import com.cyrarix.sdk.monitors.http.model.HttpTimings;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.msgpack.core.Preconditions.checkNotNull;
import static org.msgpack.core.Preconditions.checkState;

public class HttpResponse {
  @JsonProperty("requestUid") private final String requestUid;
  @JsonProperty("code") private final Integer code;
  /**
   * NON_EMPTY drops both null and "", so either value leaves no error field in the JSON.
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY) @JsonProperty("error") private final String error;
  /**
   * An empty array also counts as empty, so the zero-length body that HttpMonitor puts in place of
   * a cached one leaves no body field at all.
   */
  @JsonInclude(JsonInclude.Include.NON_EMPTY) @JsonProperty("body") private final byte[] body;
  @JsonProperty("requestSizes") private final HttpSizes requestSizes;
  @JsonProperty("responseSizes") private final HttpSizes responseSizes;
  @JsonProperty("timings") private final HttpTimings timings;
  @JsonProperty("headers") private final Map<String, String> headers;
  @JsonProperty("tookMs") private final Long tookMs;

  private HttpResponse(String requestUid,
                       Integer code,
                       String error,
                       byte[] body,
                       HttpSizes requestSizes,
                       HttpSizes responseSizes,
                       HttpTimings timings,
                       Map<String, String> headers,
                       Long tookMs) {
    this.requestUid = requestUid;
    this.code = code;
    this.error = error;
    this.body = body;
    this.requestSizes = requestSizes;
    this.responseSizes = responseSizes;
    this.timings = timings;
    this.headers = headers;
    this.tookMs = tookMs;
  }

  @SuppressWarnings({"SimplifiableIfStatement", "ArrayEquals"}) @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HttpResponse that = (HttpResponse) o;

    // tookMs and code can be dereferenced without a null check because the private constructor is
    // reached only through build, which always supplies both.
    if (!tookMs.equals(that.tookMs)) return false;
    if (!code.equals(that.code)) return false;
    if (!requestUid.equals(that.requestUid)) return false;
    if (error != null ? !error.equals(that.error) : that.error != null) return false;
    if (!Arrays.equals(body, that.body)) return false;
    if (!headers.equals(that.headers)) return false;
    if (requestSizes != null ? !requestSizes.equals(that.requestSizes) : that.requestSizes != null)
      return false;
    if (responseSizes != null ? !responseSizes.equals(that.responseSizes)
        : that.responseSizes != null) return false;
    return timings != null ? timings.equals(that.timings) : that.timings == null;
  }

  public byte[] getBody() {
    return body;
  }

  public Integer getCode() {
    return code;
  }

  public String getError() {
    return error;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public String getRequestUid() {
    return requestUid;
  }

  public Long getTookMs() {
    return tookMs;
  }

  @SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"}) @Override
  public int hashCode() {
    // Uses the same fields as equals, with Arrays.hashCode for the body, so equal responses always
    // hash alike.
    int result = tookMs.hashCode();
    result = 31 * result + code.hashCode();
    result = 31 * result + requestUid.hashCode();
    result = 31 * result + (error != null ? error.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(body);
    result = 31 * result + headers.hashCode();
    result = 31 * result + (requestSizes != null ? requestSizes.hashCode() : 0);
    result = 31 * result + (responseSizes != null ? responseSizes.hashCode() : 0);
    result = 31 * result + (timings != null ? timings.hashCode() : 0);
    return result;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  @Override public String toString() {
    return "HttpResponse{" +
        "tookMs=" + tookMs +
        ", code=" + code +
        ", requestUid=\'" + requestUid + "\'" +
        ", error=\'" + error + "\'" +
        ", body=" + Arrays.toString(body) +
        ", headers=" + headers +
        ", requestSizes=" + requestSizes +
        ", responseSizes=" + responseSizes +
        ", timings=" + timings +
        "}";
  }

  /**
   * Keeps requestUid and every other field, so HttpMonitor's cache key for the response does not
   * change.
   */
  public HttpResponse withBody(byte[] body) {
    return newBuilder()
        .body(body)
        .build();
  }

  public static final class Builder {
    private String requestUid;
    private Integer code;
    private String error;
    /**
     * Defaults to an empty array, so a response built without a body has a zero-length body rather
     * than null. body(null) can still set null.
     */
    private byte[] body = new byte[0];
    private HttpSizes requestSizes;
    private HttpSizes responseSizes;
    private HttpTimings timings;
    private Map<String, String> headers = new HashMap<>();
    private Long tookMs;

    public Builder() {
    }

    /**
     * Reached only through newBuilder. timings and both sizes fields are read directly because
     * they have no getters.
     */
    private Builder(HttpResponse response) {
      this.requestUid = response.getRequestUid();
      this.code = response.getCode();
      this.error = response.getError();
      this.headers = response.getHeaders();
      this.body = response.getBody();
      this.tookMs = response.getTookMs();
      this.timings = response.timings;
      this.requestSizes = response.requestSizes;
      this.responseSizes = response.responseSizes;
    }

    public Builder addHeaders(Map<String, String> headers) {
      checkNotNull(headers, "headers can't be null");
      this.headers.putAll(headers);
      return this;
    }

    public Builder body(byte[] body) {
      this.body = body;
      return this;
    }

    public HttpResponse build() {
      checkState(requestUid != null, "requestUid can't be null");

      // An unset code or tookMs becomes 0; the setters themselves reject null for both.
      int code = this.code != null ? this.code : 0;
      long tookMs = this.tookMs != null ? this.tookMs : 0;
      // getHeaders on the built response returns this unmodifiable wrapper, so header changes must
      // go through a builder.
      Map<String, String> headers = Collections.unmodifiableMap(this.headers);

      return new HttpResponse(
          requestUid,
          code,
          error,
          body,
          requestSizes,
          responseSizes,
          timings,
          headers,
          tookMs
      );
    }

    public Builder code(Integer code) {
      // Accepts any non-negative value, such as 0 or 404. A value of -1 fails with the message
      // "code < 0: -1".
      checkState(code >= 0, "code < 0: " + code);
      this.code = code;
      return this;
    }

    public Builder error(String error) {
      this.error = error;
      return this;
    }

    public Builder requestSizes(HttpSizes requestSizes) {
      this.requestSizes = requestSizes;
      return this;
    }

    public Builder requestUid(String requestUid) {
      checkNotNull(requestUid, "requestUid can't be null");
      this.requestUid = requestUid;
      return this;
    }

    public Builder responseSizes(HttpSizes responseSizes) {
      this.responseSizes = responseSizes;
      return this;
    }

    public Builder timings(HttpTimings timings) {
      this.timings = timings;
      return this;
    }

    /**
     * Requires a non-negative duration; a call that took under a millisecond gives 0.
     */
    public Builder tookMs(Long tookMs) {
      checkState(tookMs >= 0, "tookMs < 0: " + tookMs);
      this.tookMs = tookMs;
      return this;
    }
  }
}
