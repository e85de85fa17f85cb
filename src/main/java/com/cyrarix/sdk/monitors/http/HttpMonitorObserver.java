/*
 * A static hub between code that reports HTTP traffic and the monitors that consume it. getTracker
 * hands out one HttpTracker per id, and every tracker forwards to one shared CompositeObserver.
 * That composite passes each call to every observer registered through addObserver at that moment.
 * Because of this, observers added or removed later also affect trackers created earlier.
 */
package com.cyrarix.sdk.monitors.http;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provider for http tracking
 */
@SuppressWarnings("unused")
public final class HttpMonitorObserver {
  private static final CompositeObserver observers = new CompositeObserver();
  /**
   * Gives a new random UUID string on each call, and generateRequestUid returns it unchanged.
   */
  private static final UidGenerator uidGenerator = new UidGenerator() {
    @Override public String generate() {
      return UUID.randomUUID().toString();
    }
  };
  private static final Map<String, HttpTracker> trackers = new HashMap<>();

  private HttpMonitorObserver() {
  }

  static void addObserver(HttpObserver observer) {
    observers.addObserver(observer);
  }

  static void removeObserver(HttpObserver observer) {
    observers.removeObserver(observer);
  }

  public static String generateRequestUid() {
    return uidGenerator.generate();
  }

  /**
   * The whole lookup holds the class lock, so the plain HashMap is never read during a write and
   * two first calls with the same uid share one tracker.
   */
  public static synchronized HttpTracker getTracker(String trackerId) {
    HttpTracker tracker;
    if (trackers.containsKey(trackerId)) {
      tracker = trackers.get(trackerId);
    } else {
      tracker = createTracker(trackerId);
      trackers.put(trackerId, tracker);
    }

    return tracker;
  }

  private static HttpTracker createTracker(String trackerId) {
    HttpTracker tracker = HttpTracker.create(trackerId);
    // Every tracker gets the same composite instance, not a snapshot of the observers registered
    // so far.
    tracker.setObserver(observers);

    return tracker;
  }

  private static final class CompositeObserver implements HttpObserver {
    /**
     * A copy-on-write list, so an observer added or removed during dispatch does not disturb a
     * loop that is already iterating.
     */
    private final List<HttpObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(HttpObserver observer) {
      observers.add(observer);
    }

    public void removeObserver(HttpObserver observer) {
      observers.remove(observer);
    }

    @Override public void onRequest(String trackerId, HttpRequest request) {
      for (HttpObserver observer : observers) {
        observer.onRequest(trackerId, request);
      }
    }

    @Override public void onResponse(String trackerId, HttpResponse response) {
      for (HttpObserver observer : observers) {
        observer.onResponse(trackerId, response);
      }
    }
  }
}
