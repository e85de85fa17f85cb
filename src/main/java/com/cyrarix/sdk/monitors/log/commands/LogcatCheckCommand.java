package com.cyrarix.sdk.monitors.log.commands;

/**
 * Checks that logcat output can be read; takes no arguments.
 */
public class LogcatCheckCommand {
}
