package com.cyrarix.sdk.internal.cache;

import com.cyrarix.sdk.services.cache.CacheError;

import java.util.concurrent.Executor;

/**
 * Runs the storage's work on the given executor and reports through callbacks.
 */
public final class Cache {
    public interface Callback<T> {
        void onSuccess(T result);

        void onError(CacheError error);
    }

    private final CacheStorage storage;
    private final Executor executor;

    public Cache(CacheStorage storage, Executor executor) {
        this.storage = storage;
        this.executor = executor;
    }

    public void get(final String key, final Callback<byte[]> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] data = storage.get(key);
                    if (data == null) {
                        callback.onError(new CacheError("No cached data for " + key));
                    } else {
                        callback.onSuccess(data);
                    }
                } catch (Exception e) {
                    callback.onError(new CacheError("Can't read " + key, e));
                }
            }
        });
    }

    public void put(final String key, final byte[] data, final Callback<String> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    storage.put(key, data);
                    callback.onSuccess(key);
                } catch (Exception e) {
                    callback.onError(new CacheError("Can't write " + key, e));
                }
            }
        });
    }

    public void clear(final Callback<Void> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    storage.clear();
                    callback.onSuccess(null);
                } catch (Exception e) {
                    callback.onError(new CacheError("Can't clear the cache", e));
                }
            }
        });
    }
}
