package com.cyrarix.sdk.monitors.http;

/**
 * Receives what the trackers report, labelled with the tracker's id.
 */
interface HttpObserver {
  void onRequest(String trackerId, HttpRequest request);

  void onResponse(String trackerId, HttpResponse response);
}
