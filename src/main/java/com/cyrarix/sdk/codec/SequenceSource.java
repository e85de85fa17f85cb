package com.cyrarix.sdk.codec;

public interface SequenceSource {
    int nextId();

    void reset();
}
