package com.cyrarix.sdk.core.message;

/**
 * A request answered with data of type R.
 */
public interface AnsRequest<R> {
}
