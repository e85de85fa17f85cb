package com.cyrarix.sdk.monitors.screenshot;

/**
 * Captures the screen, scaled to maxWidth and encoded at the given JPEG quality.
 */
public interface ScreenshotFactory {
    void takeScreenshot(int maxWidth, int quality, ScreenshotCallback callback);
}
