package com.cyrarix.sdk.framework.android.permission;

/**
 * The permissions granted for one request.
 */
public final class PermissionResult {
    public final String[] permissions;
    public final int requestCode;

    public PermissionResult(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }
}
