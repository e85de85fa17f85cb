package com.cyrarix.sdk.internal.cache;

import java.io.IOException;

/**
 * A blocking byte store by key.
 */
public interface CacheStorage {
    void put(String key, byte[] data) throws IOException;

    /**
     * Null when nothing is stored under the key.
     */
    byte[] get(String key) throws IOException;

    void clear() throws IOException;
}
