/*
 * Captures HTTP requests and responses reported through HttpMonitorObserver, filters them, and
 * sends each one that survives as an event. The monitor registers its observer in initialize and
 * again in start if it is not already registered; stop unregisters it and empties the cache. A
 * body that the size predicate matches is put into the cache under a key built from the request
 * uid, and the event then carries an empty body with its flag set to true. A later GetBodyRequest
 * reads that body back by the same key. When filtering drops a request, its uid is remembered so
 * that the matching response is dropped as well.
 */
package com.cyrarix.sdk.monitors.http;

import android.content.Context;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.requestrouter.RequestRouter;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.http.events.HttpRequestEvent;
import com.cyrarix.sdk.monitors.http.events.HttpResponseEvent;
import com.cyrarix.sdk.monitors.http.requests.GetBodyRequest;
import com.cyrarix.sdk.monitors.http.requests.GetBodyRequest.GetBodyResponse;
import com.cyrarix.sdk.monitors.http.filter.Default;
import com.cyrarix.sdk.monitors.http.filter.HTTPFilter;
import com.cyrarix.sdk.monitors.http.filter.MediaBodyFilter;
import com.cyrarix.sdk.internal.cache.Cache;
import com.cyrarix.sdk.internal.scheduler.Scheduler;
import com.cyrarix.sdk.services.cache.CacheError;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpMonitor extends Monitor {
  private final HTTPFilter httpFilter;
  private final MediaBodyFilter postFilter = new MediaBodyFilter();
  /**
   * Uids of requests that filtering discarded. Each entry is removed when its response arrives,
   * and the concurrent set lets callbacks on different threads add and remove entries.
   */
  private final Set<String> ignoredUids = new ConcurrentSkipListSet<>();
  /**
   * Whether the observer is registered. start and stop read or change it while holding this
   * object's monitor.
   */
  private final AtomicBoolean observing = new AtomicBoolean(false);

  private BodyPredicate bodyPredicate;

  public HttpMonitor() {
    this(new Default());
  }

  public HttpMonitor(HTTPFilter httpFilter) {
    super();
    this.httpFilter = httpFilter;
  }

  @Override protected void initialize(
      Context context,
      RequestRouter requestRouter,
      EventSender sender,
      Scheduler scheduler,
      Cache cache) {
    // Set before startObserving below, so the first callbacks already find the predicate in place.
    bodyPredicate = BodyLimits.createBodyPredicate();

    super.initialize(context, requestRouter, sender, scheduler, cache);

    startObserving();
  }

  @Override protected void setup() {
    on(GetBodyRequest.class, new AnsRequestHandler<GetBodyRequest, GetBodyResponse>() {
      @Override public void handle(int id, GetBodyRequest request,
                                   final AnsRequestResponder<GetBodyResponse> responder) {
        // An httpType of exactly "request" selects the request key. Any other value, null
        // included, selects the response key: uid "abc" reads "response_abc".
        String key = cacheKey(request.requestUid, "request".equals(request.httpType));
        getCache().get(key, new Cache.Callback<byte[]>() {
          @Override public void onSuccess(byte[] bytes) {
            responder.respond(new GetBodyResponse(bytes));
          }

          @Override public void onError(CacheError error) {
            responder.error(error);
          }
        });
      }
    });
  }

  @Override protected void start() {
    super.start();

    synchronized (observing) {
      // The check runs under the lock, so a start after initialize does not add the same observer
      // a second time, which would deliver every event twice.
      if (!observing.get()) startObserving();
    }
  }

  @Override public void stop() {
    synchronized (observing) {
      stopObserving();
    }

    // The cache is cleared once observing stops, so bodies kept for earlier events can no longer
    // be fetched. A failure to clear is reported through sendError.
    getCache().clear(new Cache.Callback<Void>() {
      @Override public void onSuccess(Void object) {
      }

      @Override public void onError(CacheError error) {
        sendError(error);
      }
    });
  }

  @Override public String getId() {
    return "http";
  }

  private void stopObserving() {
    HttpMonitorObserver.removeObserver(observer);

    observing.set(false);
  }

  /**
   * The request and response bodies of one exchange share a uid, so the prefix keeps them apart:
   * uid "abc" gives "request_abc" and "response_abc".
   */
  private static String cacheKey(String requestUid, boolean isRequest) {
    if (isRequest) {
      return "request_" + requestUid;
    } else {
      return "response_" + requestUid;
    }
  }

  private void startObserving() {
    HttpMonitorObserver.addObserver(observer);

    observing.set(true);
  }

  private void onRequest(final String channelId, final HttpRequest httpRequest) {
    // The caller's filter runs first and its result goes through the media body filter. A null
    // result means the request is not sent.
    final HttpRequest filtered = postFilter.filter(httpFilter.filter(httpRequest));

    if (filtered != null) {
      final byte[] body = filtered.getBody();
      // With the predicate from BodyLimits, a body of 204800 bytes or more matches by default and
      // 204799 does not. Large body mode raises the limit to 655360. A null body never matches.
      if (bodyPredicate.matches(body)) {
        getCache().put(requestCacheKey(filtered), body, new Cache.Callback<String>() {
          @Override public void onSuccess(String key) {
            // Sent only after the put succeeds, with an empty body and the flag true, so the
            // receiver knows to fetch the body with a GetBodyRequest. A failed put sends an error
            // and no event.
            sendEvent(new HttpRequestEvent(filtered.withBody(new byte[0]), true));
          }

          @Override public void onError(CacheError error) {
            sendError(error);
          }
        });
      } else {
        sendEvent(new HttpRequestEvent(filtered, false));
      }
    } else {
      // Stored under the unfiltered request's uid, which onResponse compares with the response's
      // request uid.
      ignoredUids.add(httpRequest.getUid());
    }
  }

  private void onResponse(final String channelId, final HttpResponse httpResponse) {
    // A response to a dropped request is discarded without filtering, and its uid is removed, so
    // each uid stays in the set only until its response arrives.
    if (ignoredUids.contains(httpResponse.getRequestUid())) {
      ignoredUids.remove(httpResponse.getRequestUid());
    } else {
      final HttpResponse filtered = postFilter.filter(httpFilter.filter(httpResponse));

      if (filtered != null) {
        final byte[] body = filtered.getBody();
        if (bodyPredicate.matches(body)) {
          getCache().put(responseCacheKey(filtered), body, new Cache.Callback<String>() {
            @Override public void onSuccess(String key) {
              sendEvent(new HttpResponseEvent(channelId, filtered.withBody(new byte[0]), true));
            }

            @Override public void onError(CacheError error) {
              sendError(error);
            }
          });
        } else {
          sendEvent(new HttpResponseEvent(channelId, filtered, false));
        }
      }
    }
  }

  private static String requestCacheKey(HttpRequest request) {
    return cacheKey(request.getUid(), true);
  }

  private static String responseCacheKey(HttpResponse response) {
    return cacheKey(response.getRequestUid(), false);
  }

  /**
   * Each callback catches every Throwable and logs it, so a failure here never propagates back
   * into HttpTracker.track or cuts short the loop in CompositeObserver.
   */
  private final HttpObserver observer = new HttpObserver() {
    @Override public void onRequest(String channelId, HttpRequest call) {
      try {
        HttpMonitor.this.onRequest(channelId, call);
      } catch (Throwable throwable) {
        CyrarixLogger.e(throwable);
      }
    }

    @Override public void onResponse(String channelId, HttpResponse callResponse) {
      try {
        HttpMonitor.this.onResponse(channelId, callResponse);
      } catch (Throwable throwable) {
        CyrarixLogger.e(throwable);
      }
    }
  };

  /**
   * Decides from the body bytes alone whether a body goes to the cache rather than inline with the
   * event.
   */
  public interface BodyPredicate {
    boolean matches(byte[] body);
  }
}
