package com.cyrarix.sdk.monitors.log.model;

/**
 * SYSTEM for lines read from logcat, USER for calls to Logger.
 */
public enum SourceType {
  SYSTEM,
  USER
}
