/*
 * Takes screenshots of whichever Activity is currently in the foreground. A lifecycle listener,
 * registered in the constructor, keeps a weak reference to the latest started or resumed Activity
 * and clears it when that Activity stops. takeScreenshot draws that Activity's windows through
 * ViewCapturer, scales the result to the requested width and encodes it as JPEG. The outcome is
 * reported through the callback.
 */
package com.cyrarix.sdk.monitors.screenshot.capture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.lifecicle.ActivityLifecycleTracker;
import com.cyrarix.sdk.monitors.lifecicle.LifecycleEvent;
import com.cyrarix.sdk.monitors.screenshot.ScreenshotCallback;
import com.cyrarix.sdk.monitors.screenshot.ScreenshotFactory;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class ScreenshotFactoryImpl implements ScreenshotFactory {
    private final ViewCapturer capturer = new ViewCapturer();
    /**
     * Weak, so a tracked Activity can still be garbage collected. Volatile, because the lifecycle
     * listener writes this field and takeScreenshot may read it on another thread.
     */
    private volatile WeakReference<Activity> activityRef = new WeakReference<>(null);
    private ActivityLifecycleTracker.ActivityLifecycleListener lifecycleListener = new ActivityLifecycleTracker.ActivityLifecycleListener() {
        @Override
        public void onEvent(WeakReference<Activity> activity, LifecycleEvent event, Object... params) {
            // Both ON_START and ON_RESUME count as foreground. The most recent such event decides
            // which Activity is captured.
            boolean isForeground = event == LifecycleEvent.ON_START || event == LifecycleEvent.ON_RESUME;
            if (isForeground) {
                CyrarixLogger.d("on visible " + activity.get());
                activityRef = activity;
            } else if (activity.get() == activityRef.get() &&
                    event == LifecycleEvent.ON_STOP) {
                // Clears only if the stopping Activity is the tracked one, so an Activity that
                // stops after another has started does not erase the newer reference.
                activityRef.clear();
            }
        }
    };

    public ScreenshotFactoryImpl() {
        // The listener is added when the object is built, so screenshots are only possible after
        // some Activity has started or resumed.
        ActivityLifecycleTracker.getInstance().addListener(lifecycleListener);
    }

    @Override
    public void takeScreenshot(int scale, int quality, ScreenshotCallback callback) {
        // Read once into a strong local, so the Activity cannot be collected or swapped out
        // partway through the capture.
        Activity activity = activityRef.get();
        if (activity != null) {
            try {
                // A null from captureJpeg still goes to onSuccess, and ScreenshotMonitor reports
                // it as unavailable. Any Throwable from capturing or encoding, Errors included,
                // goes to onError.
                callback.onSuccess(captureJpeg(activity, scale, quality));
            } catch (Throwable e) {
                callback.onError(e);
            }
        } else {
            String errorText = "There is no Activity";
            CyrarixLogger.d("ScreenshotMonitor :: " + errorText);
            callback.onError(errorText);
        }
    }

    private byte[] captureJpeg(Activity activity, int scale, int quality) {
        Bitmap capture = capturer.capture(activity);
        if (capture == null) {
            return null;
        }
        Bitmap scaled = scaleBitmap(capture, scale);

        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        byte[] result = null;
        CyrarixLogger.d("ScreenshotMonitor :: Screenshot is successfully taken");

        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, byteArray);
            result = byteArray.toByteArray();
            scaled.recycle();
        } finally {
            try {
                byteArray.flush();
                byteArray.close();
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int scale) {
        int scaledHeight = computeScaledHeight(bitmap.getWidth(), bitmap.getHeight(), scale);
        // The final false disables bilinear filtering when resizing.
        return Bitmap.createScaledBitmap(bitmap, scale, scaledHeight, false);
    }

    private static int computeScaledHeight(int srcWidth, int srcHeight, int dstWidth) {
        // Keeps the aspect ratio. For example, a 1080×1920 capture at width 640 gives 640 × 1920 /
        // 1080 ≈ 1137.8, which truncates to a height of 1137.
        return (int) (dstWidth * 1.0f * srcHeight / srcWidth);
    }
}
