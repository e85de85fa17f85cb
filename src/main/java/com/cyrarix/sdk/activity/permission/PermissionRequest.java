package com.cyrarix.sdk.activity.permission;

import java.io.Serializable;

/**
 * Serializable so it can travel as an intent extra to PermissionActivity.
 */
public class PermissionRequest implements Serializable {
    public final String rationale;
    public final int requestCode;
    public final String[] permissions;
    public final boolean showRationale;

    public PermissionRequest(String rationale, int requestCode, String... permissions) {
        this(rationale, requestCode, rationale != null, permissions);
    }

    private PermissionRequest(String rationale, int requestCode, boolean showRationale, String[] permissions) {
        this.rationale = rationale;
        this.requestCode = requestCode;
        this.showRationale = showRationale;
        this.permissions = permissions;
    }

    public PermissionRequest withRationale(boolean showRationale) {
        return new PermissionRequest(rationale, requestCode, showRationale, permissions);
    }
}
