/*
 * Holds one window to be drawn: its root view, its on-screen rectangle and its window layout
 * parameters. The helper methods read the window token and type that WindowRootFinder uses for
 * ordering.
 */
package com.cyrarix.sdk.monitors.screenshot.capture;

import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager.LayoutParams;

final class WindowRoot {
    final View view;
    /**
     * Mutable Rect: it starts in screen coordinates and is shifted in place by
     * WindowRootFinder.alignToOrigin.
     */
    final Rect bounds;
    final LayoutParams params;

    WindowRoot(View view, Rect bounds, LayoutParams params) {
        this.view = view;
        this.bounds = bounds;
        this.params = params;
    }

    IBinder getToken() {
        return params.token;
    }

    boolean isBaseApplication() {
        return params.type == LayoutParams.TYPE_BASE_APPLICATION;
    }

    boolean isPanel() {
        return params.type == LayoutParams.TYPE_APPLICATION;
    }
}
