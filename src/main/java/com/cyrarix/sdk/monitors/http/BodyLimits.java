package com.cyrarix.sdk.monitors.http;

public class BodyLimits {
  private static boolean largeBodyMode;

  public static void setLargeBodyMode(boolean largeBodyMode) {
    BodyLimits.largeBodyMode = largeBodyMode;
  }

  // Bodies at or above the limit are stored in the cache instead of being sent with the event.
  static HttpMonitor.BodyPredicate createBodyPredicate() {
    // Example: the default limit is 204800 bytes, and 655360 bytes in large body mode.
    final int limit = largeBodyMode ? 640 * 1024 : 200 * 1024;
    return new HttpMonitor.BodyPredicate() {
      @Override public boolean matches(byte[] body) {
        return body != null && body.length >= limit;
      }
    };
  }
}
