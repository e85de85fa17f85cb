package com.cyrarix.sdk.internal.session.metadata;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.internal.SessionProvider;
import com.cyrarix.sdk.internal.session.model.SessionData;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The session's metadata: sent whole with each new session, and each change sent to the open
 * session (in order, on the executor).
 */
public final class MetadataStore {
    private final Map<String, String> values = Collections.synchronizedMap(new HashMap<String, String>());
    private final Executor executor;
    private final MetadataHttpService service;
    private final SessionProvider sessionProvider;

    public MetadataStore(Map<String, String> metadata, Executor executor, MetadataHttpService service,
                         SessionProvider sessionProvider) {
        values.putAll(metadata);
        this.executor = executor;
        this.service = service;
        this.sessionProvider = sessionProvider;
    }

    public Map<String, String> getAll() {
        synchronized (values) {
            return new HashMap<>(values);
        }
    }

    public void put(final String key, final String value) {
        values.put(key, value);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SessionData session = sessionProvider.getSession();
                if (session == null) {
                    return;
                }
                try {
                    service.put(session, key, value);
                } catch (IOException e) {
                    CyrarixLogger.e(e);
                }
            }
        });
    }

    public void remove(final String key) {
        values.remove(key);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SessionData session = sessionProvider.getSession();
                if (session == null) {
                    return;
                }
                try {
                    service.remove(session, key);
                } catch (IOException e) {
                    CyrarixLogger.e(e);
                }
            }
        });
    }
}
