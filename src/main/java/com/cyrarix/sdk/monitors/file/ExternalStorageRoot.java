package com.cyrarix.sdk.monitors.file;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cyrarix.sdk.activity.permission.PermissionChecker;

import java.io.File;

public class ExternalStorageRoot extends StorageRoot {

    /**
     * Below Android Q, roots created without an explicit flag skip the permission check.
     */
    private final static boolean legacyStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

    private final Context context;
    private final boolean unrestricted;

    protected ExternalStorageRoot(Context context, String name, File root) {
        this(context, name, root, legacyStorage);
    }

    /**
     * Either the root is unrestricted or READ_EXTERNAL_STORAGE is currently granted; the check
     * runs on every call.
     */
    @Override
    public boolean canRead() {
        return unrestricted ||
                PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean canWrite() {
        return unrestricted ||
                PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    protected ExternalStorageRoot(Context context, String name, File root, boolean unrestricted) {
        super(name, root);
        this.context = context;
        this.unrestricted = unrestricted;
    }
}
