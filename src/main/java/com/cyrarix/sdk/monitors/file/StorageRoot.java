package com.cyrarix.sdk.monitors.file;

import java.io.File;

public abstract class StorageRoot {

    public final String name;
    public final File root;

    protected StorageRoot(String name, File root) {
        this.name = name;
        this.root = root;
    }

    /**
     * Matches the root itself or anything beneath it at a separator boundary, so "/data/app" does
     * not contain "/data/application". The path is expected in normalized absolute form.
     */
    public boolean contains(String path) {
        String base = root.getAbsolutePath();
        if (path.equals(base)) {
            return true;
        }
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    public abstract boolean canRead();
    public abstract boolean canWrite();
}
