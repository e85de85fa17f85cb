package com.cyrarix.sdk;

import android.app.Activity;
import android.app.Application;

import com.cyrarix.sdk.codec.Packet;
import com.cyrarix.sdk.codec.SequenceCounter;
import com.cyrarix.sdk.codec.pipeline.MessageCodec;
import com.cyrarix.sdk.core.message.EventSender;
import com.cyrarix.sdk.core.message.Message;
import com.cyrarix.sdk.core.requestrouter.DefaultRequestRouterFactory;
import com.cyrarix.sdk.core.requestrouter.RequestRouter;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.NamedThreadFactory;
import com.cyrarix.sdk.internal.cache.Cache;
import com.cyrarix.sdk.internal.cache.CacheStorage;
import com.cyrarix.sdk.internal.connection.Connection;
import com.cyrarix.sdk.internal.connection.ConnectionFactory;
import com.cyrarix.sdk.internal.connection.storage.StorageProvider;
import com.cyrarix.sdk.internal.logs.LogsClient;
import com.cyrarix.sdk.internal.logs.LogsErrorHandler;
import com.cyrarix.sdk.internal.scheduler.Scheduler;
import com.cyrarix.sdk.internal.sensors.accelerometer.AccelerometerTracker;
import com.cyrarix.sdk.internal.session.SessionHttpService;
import com.cyrarix.sdk.internal.session.model.SessionData;
import com.cyrarix.sdk.monitors.lifecicle.ActivityLifecycleTracker;
import com.cyrarix.sdk.monitors.lifecicle.LifecycleEvent;
import com.cyrarix.sdk.transport.channel.BatchingMessageChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the session: one message channel and one request router for all monitors, each monitor
 * initialised and set up once at launch; start opens a session over HTTP on a worker thread,
 * connects its websocket, starts the monitors and the keep-alive; incoming packets are decoded
 * and routed; stop undoes it. Without background collection the session pauses while no
 * activity is started.
 */
final class Engine {
    interface SessionCallback {
        void onSessionReceived(SessionData session);
    }

    private final boolean collectInBackground;
    private final SessionHttpService sessionHttpService;
    private final ConnectionFactory connectionFactory;
    private final StorageProvider storageProvider;
    private final AccelerometerTracker accelerometerTracker;
    private final DefaultRequestRouterFactory requestRouterFactory;
    private final CacheStorage cacheStorage;
    private final PingManager pingManager;
    private final LogsClient logsClient;
    private final MessageCodec messageCodec;
    private final SequenceCounter sequenceCounter;
    private final SessionCallback sessionCallback;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new NamedThreadFactory("cyrarix.engine"));
    private final List<Monitor> monitors = new ArrayList<>();
    private BatchingMessageChannel channel;
    private RequestRouter router;
    private Scheduler scheduler;

    private volatile boolean started;
    private volatile boolean pausedInBackground;
    private volatile SessionData session;
    private Connection connection;
    private int startedActivities;

    Engine(boolean collectInBackground, SessionHttpService sessionHttpService, ConnectionFactory connectionFactory,
           StorageProvider storageProvider, AccelerometerTracker accelerometerTracker,
           DefaultRequestRouterFactory requestRouterFactory, CacheStorage cacheStorage, PingManager pingManager,
           LogsClient logsClient, MessageCodec messageCodec, SequenceCounter sequenceCounter,
           SessionCallback sessionCallback) {
        this.collectInBackground = collectInBackground;
        this.sessionHttpService = sessionHttpService;
        this.connectionFactory = connectionFactory;
        this.storageProvider = storageProvider;
        this.accelerometerTracker = accelerometerTracker;
        this.requestRouterFactory = requestRouterFactory;
        this.cacheStorage = cacheStorage;
        this.pingManager = pingManager;
        this.logsClient = logsClient;
        this.messageCodec = messageCodec;
        this.sequenceCounter = sequenceCounter;
        this.sessionCallback = sessionCallback;
    }

    void launch(Application application, List<Monitor> monitors) {
        channel = new BatchingMessageChannel(messageCodec, sequenceCounter, storageProvider);
        router = requestRouterFactory.createRequestRouter(channel);
        EventSender sender = new EventSender(channel);
        scheduler = new Scheduler(sender);
        Cache cache = new Cache(cacheStorage, Executors.newSingleThreadExecutor(new NamedThreadFactory("cyrarix.cache")));
        for (Monitor monitor : monitors) {
            monitor.initialize(application, router, sender, scheduler, cache);
            monitor.setup();
            this.monitors.add(monitor);
        }
        if (!collectInBackground) {
            ActivityLifecycleTracker.getInstance().addListener(new ActivityLifecycleTracker.ActivityLifecycleListener() {
                @Override
                public void onEvent(WeakReference<Activity> activityRef, LifecycleEvent state, Object... args) {
                    onLifecycle(state);
                }
            });
        }
        start();
    }

    private synchronized void onLifecycle(LifecycleEvent state) {
        if (state == LifecycleEvent.ON_START && ++startedActivities == 1 && pausedInBackground) {
            pausedInBackground = false;
            start();
        } else if (state == LifecycleEvent.ON_STOP && --startedActivities == 0 && started) {
            stop();
            pausedInBackground = true;
        }
    }

    synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        pausedInBackground = false;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                openSession();
            }
        });
    }

    private void openSession() {
        synchronized (this) {
            if (!started || session != null) {
                return;
            }
        }
        final SessionData opened;
        try {
            opened = sessionHttpService.createSession();
        } catch (Exception e) {
            CyrarixLogger.e("Session not opened: " + e);
            logsClient.send("error", "Session not opened", e, new LogsErrorHandler());
            synchronized (this) {
                started = false;
            }
            return;
        }
        synchronized (this) {
            if (!started || session != null) {
                return;
            }
            session = opened;
            connection = connectionFactory.connect(opened, new Connection.Listener() {
                @Override
                public void onConnected() {
                    CyrarixLogger.d("Connected to session %s", opened.id);
                    synchronized (Engine.this) {
                        if (connection != null) {
                            channel.attach(connection);
                        }
                    }
                }

                @Override
                public void onPacket(Packet packet) {
                    route(packet);
                }

                @Override
                public void onDisconnected() {
                    channel.detach();
                }
            });
            for (Monitor monitor : monitors) {
                monitor.start();
            }
            pingManager.start(connection);
            accelerometerTracker.start();
        }
        sessionCallback.onSessionReceived(opened);
    }

    private void route(Packet packet) {
        try {
            Message message = messageCodec.decode(packet);
            router.routeRequest((Message.RequestMessage) message);
        } catch (RuntimeException e) {
            CyrarixLogger.e("Request not decoded: " + e);
        }
    }

    synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        if (session != null) {
            for (Monitor monitor : monitors) {
                monitor.stop();
            }
            pingManager.stop();
            accelerometerTracker.stop();
            channel.detach();
            connection.close();
            connection = null;
            session = null;
        }
        sequenceCounter.reset();
    }

    boolean isStarted() {
        return started;
    }

    SessionData getSession() {
        return session;
    }

    String getSessionId() {
        SessionData current = session;
        return current != null ? current.id : null;
    }

    String getDeviceId() {
        SessionData current = session;
        return current != null ? current.deviceId : null;
    }
}
