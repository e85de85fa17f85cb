/*
 * A named channel for reporting HTTP traffic. track passes each request or response, together with
 * the tracker's uid, to its observer, and does nothing until HttpMonitorObserver sets that
 * observer.
 */
package com.cyrarix.sdk.monitors.http;

public final class HttpTracker {
  private final String uid;
  private HttpObserver observer;

  private HttpTracker(String uid) {
    this.uid = uid;
  }

  public static HttpTracker create(String trackerId) {
    return new HttpTracker(trackerId);
  }

  @SuppressWarnings("SimplifiableIfStatement")
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HttpTracker that = (HttpTracker) o;

    if (uid != null ? !uid.equals(that.uid) : that.uid != null) return false;
    // Two trackers with the same uid are equal only if they also share an equal observer.
    return observer != null ? observer.equals(that.observer) : that.observer == null;
  }

  @Override public int hashCode() {
    int result = (uid != null ? uid.hashCode() : 0);
    result = 31 * result + (observer != null ? observer.hashCode() : 0);
    return result;
  }

  public void track(HttpRequest httpRequest) {
    if (observer != null) {
      observer.onRequest(uid, httpRequest);
    }
  }

  /**
   * Package-private, so code outside this package cannot redirect a tracker's events.
   */
  void setObserver(HttpObserver observer) {
    this.observer = observer;
  }

  public void track(HttpResponse httpResponse) {
    if (observer != null) {
      observer.onResponse(uid, httpResponse);
    }
  }
}
