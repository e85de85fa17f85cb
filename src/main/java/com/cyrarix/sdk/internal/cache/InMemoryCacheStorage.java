package com.cyrarix.sdk.internal.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InMemoryCacheStorage implements CacheStorage {
    private final Map<String, byte[]> entries = new ConcurrentHashMap<>();

    @Override
    public void put(String key, byte[] data) {
        entries.put(key, data);
    }

    @Override
    public byte[] get(String key) {
        return entries.get(key);
    }

    @Override
    public void clear() {
        entries.clear();
    }
}
