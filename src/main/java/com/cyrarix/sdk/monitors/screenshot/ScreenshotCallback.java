/*
 * Receives the outcome of a screenshot attempt: an error given as text or as a Throwable, or the
 * encoded image bytes.
 */
package com.cyrarix.sdk.monitors.screenshot;

public interface ScreenshotCallback {

    void onError(String error);

    void onError(Throwable error);

    void onSuccess(byte[] result);
}
