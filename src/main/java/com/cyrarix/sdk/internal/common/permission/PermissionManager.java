package com.cyrarix.sdk.internal.common.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cyrarix.sdk.activity.permission.PermissionActivity;
import com.cyrarix.sdk.activity.permission.PermissionRequest;
import com.cyrarix.sdk.framework.android.permission.PermissionResult;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide hub that fans permission results out to registered listeners.
 */
public class PermissionManager {
    private final PermissionListenerSet listeners = new PermissionListenerSet();

    public static void requestPermission(Context context, PermissionRequest permissionRequest) {
        PermissionActivity.launchPermissionRequest(context, permissionRequest);
    }

    public static PermissionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void addListener(PermissionListener permissionListener) {
        listeners.addListener(permissionListener);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result decides the outcome; an empty result array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listeners.onPermissionGranted(new PermissionResult(permissions, requestCode));
        } else {
            listeners.onPermissionDenied(requestCode);
        }
    }

    /**
     * Holder class makes the singleton lazily created on first getInstance call, with
     * class-loading guaranteeing a single instance.
     */
    private static final class InstanceHolder {
        private static final PermissionManager INSTANCE = new PermissionManager();
    }

    private static final class PermissionListenerSet implements PermissionListener {
        /**
         * Copy-on-write set lets listeners be added while a notification loop is running without a
         * ConcurrentModificationException.
         */
        private final Collection<PermissionListener> listeners = new CopyOnWriteArraySet<PermissionListener>();

        private void addListener(PermissionListener listener) {
            // The set already rejects duplicates; this check only skips the array copy for a
            // listener already present.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void onPermissionGranted(PermissionResult permissionGranted) {
            for (PermissionListener listener : listeners) {
                listener.onPermissionGranted(permissionGranted);
            }
        }

        @Override
        public void onPermissionDenied(int requestCode) {
            for (PermissionListener listener : listeners) {
                listener.onPermissionDenied(requestCode);
            }
        }
    }
}
