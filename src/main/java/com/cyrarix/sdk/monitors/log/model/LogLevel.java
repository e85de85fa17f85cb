package com.cyrarix.sdk.monitors.log.model;

/**
 * Names start with distinct letters: logcat's one-letter level is matched against them.
 */
public enum LogLevel {
  VERBOSE,
  DEBUG,
  INFO,
  WARN,
  ERROR,
  ASSERT
}
