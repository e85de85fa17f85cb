/*
 * Hands out thread-safe increasing ints starting at 1; after reset, the next nextId returns 1
 * again.
 */
package com.cyrarix.sdk.codec;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter implements SequenceSource {

    private final AtomicInteger counter = new AtomicInteger(0);

    @Override
    public int nextId() {
        return counter.incrementAndGet();
    }

    @Override
    public void reset() {
        counter.set(0);
    }
}
