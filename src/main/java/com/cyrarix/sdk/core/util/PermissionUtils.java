package com.cyrarix.sdk.core.util;

import android.content.Context;

import com.cyrarix.sdk.activity.permission.PermissionChecker;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * True when every permission is granted.
     */
    public static boolean checkSelfPermissions(Context context, String... permissions) {
        return PermissionChecker.hasPermissions(context, permissions);
    }
}
