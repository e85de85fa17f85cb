package com.cyrarix.sdk.monitors.http.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Durations of the phases of one call, in milliseconds.
 */
public final class HttpTimings {
  @JsonProperty("connect") private final long connect;
  @JsonProperty("dns") private final long dns;
  @JsonProperty("handshake") private final long handshake;
  @JsonProperty("send") private final long send;
  @JsonProperty("receive") private final long receive;

  public HttpTimings(long connect, long dns, long handshake, long send, long receive) {
    this.connect = connect;
    this.dns = dns;
    this.handshake = handshake;
    this.send = send;
    this.receive = receive;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HttpTimings that = (HttpTimings) o;
    return connect == that.connect && dns == that.dns && handshake == that.handshake
        && send == that.send && receive == that.receive;
  }

  @Override public int hashCode() {
    int result = (int) (connect ^ (connect >>> 32));
    result = 31 * result + (int) (dns ^ (dns >>> 32));
    result = 31 * result + (int) (handshake ^ (handshake >>> 32));
    result = 31 * result + (int) (send ^ (send >>> 32));
    result = 31 * result + (int) (receive ^ (receive >>> 32));
    return result;
  }

  @Override public String toString() {
    return "HttpTimings{connect=" + connect + ", dns=" + dns + ", handshake=" + handshake
        + ", send=" + send + ", receive=" + receive + "}";
  }
}
