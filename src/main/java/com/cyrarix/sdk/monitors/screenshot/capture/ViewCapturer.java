/*
 * Draws all visible windows of an Activity into one ARGB bitmap. The windows come from
 * WindowRootFinder, already shifted so the top-left window sits at the origin. The bitmap is sized
 * to the furthest right and bottom edges. Drawing happens on the UI thread while the calling
 * thread waits on a latch. On Android N and later, SurfaceView contents are copied in with
 * PixelCopy, since View.draw does not render them. Failures are logged and returned as null.
 */
package com.cyrarix.sdk.monitors.screenshot.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

final class ViewCapturer {
    private final WindowRootFinder rootFinder = new WindowRootFinder();

    Bitmap capture(Activity activity) {
        final List<WindowRoot> roots = rootFinder.findRoots(activity);
        if (roots.isEmpty()) {
            CyrarixLogger.d("Root views are not found");
            return null;
        }
        // roots is non-empty here, so the MIN_VALUE start is always replaced. For example, bounds
        // of (0,0,1080,1857) and (90,600,990,1200) give a 1080×1857 bitmap.
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (WindowRoot root : roots) {
            Rect rect = root.bounds;
            int right = rect.right;
            if (right > maxX) {
                maxX = right;
            }
            int bottom = rect.bottom;
            if (bottom > maxY) {
                maxY = bottom;
            }
        }
        // The bounds were shifted to start at zero, so the largest right and bottom edges are the
        // full width and height needed.
        final Bitmap bitmap = Bitmap.createBitmap(maxX, maxY, Bitmap.Config.ARGB_8888);

        try {
            drawRootsOnUiThread(activity, roots, bitmap);
            return bitmap;
        } catch (Exception e) {
            CyrarixLogger.e(e);
            return null;
        }
    }

    private void drawRootsOnUiThread(Activity activity, final List<WindowRoot> roots, final Bitmap bitmap) {
        try {
            // The UI-thread task cannot throw to this thread, so it stores its exception here and
            // always counts the latch down in finally.
            final AtomicReference<Exception> asyncError = new AtomicReference<>();
            final CountDownLatch latch = new CountDownLatch(1);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        drawAllRoots(roots, bitmap);
                    } catch (Exception e) {
                        asyncError.set(e);
                    } finally {
                        latch.countDown();
                    }
                }
            });
            // Blocks until drawing finishes. If the caller is already on the UI thread,
            // runOnUiThread runs the task at once, so the latch is already at zero.
            latch.await();
            Exception exception = asyncError.get();
            if (exception != null) {
                throw exception;
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions, including an InterruptedException from await, without
            // wrapping them. capture then catches them as Exception.
            throw rethrow(t);
        }
    }

    private void drawAllRoots(List<WindowRoot> roots, Bitmap bitmap) {
        for (WindowRoot root : roots) {
            drawRoot(root, bitmap);
        }
    }

    private void drawRoot(WindowRoot root, Bitmap bitmap) {
        // A window that dims what is behind it is imitated by a black fill over everything drawn
        // so far, with alpha set to dimAmount. For example, 0.6 gives 153.
        if ((root.params.flags & LayoutParams.FLAG_DIM_BEHIND) == LayoutParams.FLAG_DIM_BEHIND) {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB((int) (root.params.dimAmount * 255), 0, 0, 0);
        }
        // A new Canvas is used so the translation applies only to this window's drawing.
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(root.bounds.left, root.bounds.top);
        root.view.draw(canvas);
        // PixelCopy exists from API 24 (N), so on older versions SurfaceView contents are left
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (root.view instanceof ViewGroup) {
                drawChildren((ViewGroup) root.view, bitmap);
            }
        }
    }

    private void drawChildren(ViewGroup group, Bitmap bitmap) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            // Walks the whole view tree depth-first. SurfaceViews are copied and not searched
            // further, and other ViewGroups are descended into.
            if (child instanceof SurfaceView) {
                copySurface((SurfaceView) child, bitmap);
            } else if (child instanceof ViewGroup) {
                drawChildren((ViewGroup) child, bitmap);
            }
        }
    }

    private void copySurface(SurfaceView surface, Bitmap bitmap) {
        // The copy is reported on a separate thread, since the UI thread waits here for it to
        // finish. Its result code is ignored.
        final CountDownLatch latch = new CountDownLatch(1);
        HandlerThread thread = new HandlerThread("PixelCopy");
        thread.start();
        try {
            PixelCopy.request(surface, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    latch.countDown();
                }
            }, new Handler(thread.getLooper()));
            latch.await();
        } catch (InterruptedException e) {
            // If interrupted, the wait ends early and the interrupt flag is set again for the
            // caller. The thread is still quit in finally.
            Thread.currentThread().interrupt();
        } finally {
            thread.quitSafely();
        }
    }

    /**
     * The cast is unchecked at runtime, so the original Throwable is thrown unchanged. The
     * declared RuntimeException return only lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
