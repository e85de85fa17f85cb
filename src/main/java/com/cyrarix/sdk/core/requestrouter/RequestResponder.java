package com.cyrarix.sdk.core.requestrouter;

/**
 * Answers one request, once.
 */
public interface RequestResponder {
    void ok();

    void error(String message);

    void error(Throwable e);
}
