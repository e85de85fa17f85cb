package com.cyrarix.sdk.monitors.commands;

/**
 * Runs one command of type C and answers through the responder.
 */
public interface CommandCallback<R, C> {
    void exec(C command, Responder<R> responder);
}
