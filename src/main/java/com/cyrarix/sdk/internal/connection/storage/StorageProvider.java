package com.cyrarix.sdk.internal.connection.storage;

import android.app.Application;

import com.cyrarix.sdk.internal.transport.header.PacketHeader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Event batches that could not be sent yet, oldest first; past the limit the oldest are dropped.
 */
public final class StorageProvider {
    static final int LIMIT = 1000;

    private final Deque<PacketHeader> pending = new ArrayDeque<>();

    public StorageProvider(Application application) {
    }

    public synchronized void add(PacketHeader header) {
        while (pending.size() >= LIMIT) {
            pending.removeFirst();
        }
        pending.addLast(header);
    }

    public synchronized List<PacketHeader> takeAll() {
        List<PacketHeader> all = new ArrayList<>(pending);
        pending.clear();
        return all;
    }

    public synchronized void putBack(List<PacketHeader> headers) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            pending.addFirst(headers.get(i));
        }
    }
}
