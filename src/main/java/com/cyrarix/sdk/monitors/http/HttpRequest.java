/*
 * Holds one captured HTTP request: uid, url, method, body, headers and sizes. Jackson serializes
 * it with sizes left out. Instances come only from Builder, which checks each value as it is set
 * and checks at build time that url, uid and method are present. newBuilder and withBody load a
 * request into a fresh builder so a changed copy can be made; HttpMonitor uses this to swap in an
 * empty body.
 */
package com.cyrarix.sdk.monitors.http;

import com.cyrarix.sdk.monitors.http.model.HttpSizes;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.msgpack.core.Preconditions.checkArgument;
import static org.msgpack.core.Preconditions.checkNotNull;
import static org.msgpack.core.Preconditions.checkState;

public class HttpRequest {
  @JsonProperty("uid") private final String uid;
  @JsonProperty("url") private final String url;
  @JsonProperty("method") private final String method;
  @JsonProperty("body") private final byte[] body;
  @JsonProperty("headers") private final Map<String, String> headers;
  /**
   * Left out of the JSON but still part of equals and hashCode.
   */
  @JsonIgnore private final HttpSizes sizes;

  private HttpRequest(Builder builder) {
    this.uid = builder.uid;
    this.url = builder.url;
    this.method = builder.method;
    this.body = builder.body;
    this.headers = builder.headers;
    this.sizes = builder.sizes;
  }

  @SuppressWarnings({"ArrayEquals", "SimplifiableIfStatement"})
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HttpRequest that = (HttpRequest) o;

    if (!uid.equals(that.uid)) return false;
    if (!url.equals(that.url)) return false;
    if (!method.equals(that.method)) return false;
    // Bodies compare by content, so two requests whose separate arrays hold the same bytes are
    // equal. hashCode uses Arrays.hashCode to match.
    if (!Arrays.equals(body, that.body)) return false;
    if (!headers.equals(that.headers)) return false;
    return sizes != null ? sizes.equals(that.sizes) : that.sizes == null;
  }

  public byte[] getBody() {
    return body;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public String getMethod() {
    return method;
  }

  public HttpSizes getSizes() {
    return sizes;
  }

  public String getUid() {
    return uid;
  }

  public String getUrl() {
    return url;
  }

  @SuppressWarnings("SimplifiableIfStatement")
  @Override public int hashCode() {
    int result = uid.hashCode();
    result = 31 * result + url.hashCode();
    result = 31 * result + method.hashCode();
    result = 31 * result + Arrays.hashCode(body);
    result = 31 * result + headers.hashCode();
    result = 31 * result + (sizes != null ? sizes.hashCode() : 0);
    return result;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  @Override public String toString() {
    // The body prints each byte as a number, such as [1, 2, 3], so a large body produces a very
    // long string.
    return "HttpRequest{" +
        "uid=\'" + uid + "\'" +
        ", url=\'" + url + "\'" +
        ", method=\'" + method + "\'" +
        ", body=" + Arrays.toString(body) +
        ", headers=" + headers +
        ", sizes=" + sizes +
        "}";
  }

  /**
   * Keeps uid and every other field, so the copy still maps to the same cache key in HttpMonitor.
   */
  public HttpRequest withBody(byte[] body) {
    return newBuilder()
        .body(body)
        .build();
  }

  public static class Builder {
    private String uid;
    private String url;
    private String method;
    private byte[] body;
    /**
     * Starts as an empty map, so addHeader and addHeaders work before any other setter is called.
     */
    private Map<String, String> headers = new HashMap<>();
    private HttpSizes sizes;

    public Builder() {
    }

    /**
     * Loads every field of request, so building with no further changes gives a request equal to
     * the original.
     */
    public Builder(HttpRequest request) {
      this.uid = request.getUid();
      this.url = request.getUrl();
      this.method = request.getMethod();
      this.body = request.getBody();
      this.headers = request.getHeaders();
      this.sizes = request.getSizes();
    }

    public Builder addHeader(String name, String value) {
      checkNotNull(name, "name can't be null");
      checkNotNull(value, "value can't be null");
      headers.put(name, value);
      return this;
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

    /**
     * body and sizes may stay null. Because each setter already rejects null, these checks only
     * catch url, uid or method never having been set.
     */
    public HttpRequest build() {
      checkState(url != null, "url can't be null");
      checkState(uid != null, "uid can't be null");
      checkState(method != null, "method can't be null");
      return new HttpRequest(this);
    }

    public Builder method(String method) {
      checkNotNull(method, "method can't be null");
      checkArgument(method.length() > 0, "method can't be empty");
      this.method = method;
      return this;
    }

    /**
     * Sets method and body together. body may be null, while method must be non-empty, so "" fails
     * the check.
     */
    public Builder method(String method, byte[] body) {
      checkNotNull(method, "method can't be null");
      checkArgument(method.length() > 0, "method can't be empty");
      this.method = method;
      this.body = body;
      return this;
    }

    public Builder removeHeader(String name) {
      checkNotNull(name, "name can't be null");
      this.headers.remove(name);
      return this;
    }

    public Builder sizes(HttpSizes sizes) {
      this.sizes = sizes;
      return this;
    }

    public Builder uid(String uid) {
      checkNotNull(uid, "uid can't be null");
      this.uid = uid;
      return this;
    }

    public Builder url(String url) {
      checkNotNull(url, "url can't be null");
      this.url = url;
      return this;
    }
  }
}
