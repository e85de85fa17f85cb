package com.cyrarix.sdk.internal.common.permission;

import com.cyrarix.sdk.framework.android.permission.PermissionResult;

public interface PermissionListener {
    void onPermissionGranted(PermissionResult result);

    void onPermissionDenied(int requestCode);
}
