package com.cyrarix.sdk.monitors.file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;

/**
 * The app's own data directory, which is always readable and writable without runtime permissions.
 */
public class DataDirectoryRoot extends StorageRoot {

    private DataDirectoryRoot(File root) {
        super("DataDirectory", root);
    }

    public static StorageRoot create(Context context) {
        return new DataDirectoryRoot(resolveDataDir(context));
    }

    private static File resolveDataDir(Context context) {
        // Context.getDataDir exists only from API 26; older versions read the path from
        // ApplicationInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getDataDir();
        }

        return new File(context.getApplicationInfo().dataDir);
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }
}
