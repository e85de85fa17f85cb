/*
 * Static facade that hands every log call to one registered LogListener. The per-level helpers
 * only fix the priority, and the forms taking just a throwable pass an empty message. setListener
 * and clearListener are package-private, so only code in this package can route the calls, and
 * with no listener set every call is dropped.
 */
package com.cyrarix.sdk.monitors.log;

import android.util.Log;

public class Logger {

  public static void d(String tag, String message) {
    log(Log.DEBUG, tag, message);
  }

  public static void d(String tag, String message, Throwable throwable) {
    log(Log.DEBUG, tag, message, throwable);
  }

  public static void e(String tag, String message) {
    log(Log.ERROR, tag, message);
  }

  public static void e(String tag, String message, Throwable throwable) {
    log(Log.ERROR, tag, message, throwable);
  }

  public static void i(String tag, String message) {
    log(Log.INFO, tag, message);
  }

  public static void i(String tag, String message, Throwable throwable) {
    log(Log.INFO, tag, message, throwable);
  }

  public static void v(String tag, String message) {
    log(Log.VERBOSE, tag, message);
  }

  public static void v(String tag, String message, Throwable throwable) {
    log(Log.VERBOSE, tag, message, throwable);
  }

  public static void w(String tag, String message) {
    log(Log.WARN, tag, message);
  }

  public static void w(String tag, String message, Throwable throwable) {
    log(Log.WARN, tag, message, throwable);
  }

  public static void w(String tag, Throwable throwable) {
    log(Log.WARN, tag, "", throwable);
  }

  public static void wtf(String tag, String message) {
    log(Log.ASSERT, tag, message);
  }

  public static void wtf(String tag, String message, Throwable throwable) {
    log(Log.ASSERT, tag, message, throwable);
  }

  public static void wtf(String tag, Throwable throwable) {
    log(Log.ASSERT, tag, "", throwable);
  }

  static void setListener(LogListener logListener) {
    listener = logListener;
  }

  static void clearListener() {
    listener = null;
  }

  interface LogListener {
    void onLog(int priority, String tag, String message, Throwable throwable);
  }

  /**
   * Shared by all callers; setListener replaces it and clearListener sets it to null.
   */
  private static LogListener listener;

  public static void log(int priority, String tag, String message) {
    log(priority, tag, message, null);
  }

  public static void log(int priority, String tag, String message, Throwable throwable) {
    // Read into a local once, so a clearListener between the null check and the call cannot cause
    // a NullPointerException.
    LogListener logListener = listener;
    if (logListener != null) {
      logListener.onLog(priority, tag, message, throwable);
    }
  }

}
