package com.cyrarix.sdk.internal.scheduler;

/**
 * Gives one event each time the scheduler fires; null sends nothing.
 */
public interface Sampler<T> {
    T sample();
}
