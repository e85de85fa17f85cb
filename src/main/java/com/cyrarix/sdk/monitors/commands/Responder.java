package com.cyrarix.sdk.monitors.commands;

public interface Responder<R> {
    void ok();

    void ok(R result);

    void error(String message);

    void error(Throwable throwable);
}
