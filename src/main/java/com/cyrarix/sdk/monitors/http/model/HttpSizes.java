package com.cyrarix.sdk.monitors.http.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Byte counts of the request or status line, the headers and the body.
 */
public final class HttpSizes {
  @JsonProperty("line") private final long line;
  @JsonProperty("headers") private final long headers;
  @JsonProperty("body") private final long body;

  public HttpSizes(long line, long headers, long body) {
    this.line = line;
    this.headers = headers;
    this.body = body;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HttpSizes that = (HttpSizes) o;
    return line == that.line && headers == that.headers && body == that.body;
  }

  @Override public int hashCode() {
    int result = (int) (line ^ (line >>> 32));
    result = 31 * result + (int) (headers ^ (headers >>> 32));
    result = 31 * result + (int) (body ^ (body >>> 32));
    return result;
  }

  @Override public String toString() {
    return "HttpSizes{line=" + line + ", headers=" + headers + ", body=" + body + "}";
  }
}
