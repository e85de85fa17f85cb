package com.cyrarix.sdk.internal.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One file per key under the app's cache folder ("cyrarix-cache").
 */
public final class DiskCacheStorage implements CacheStorage {
    private final File folder;

    public DiskCacheStorage(Context context) {
        this.folder = new File(context.getCacheDir(), "cyrarix-cache");
    }

    @Override
    public void put(String key, byte[] data) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Can't create " + folder);
        }
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(data);
        }
    }

    @Override
    public byte[] get(String key) throws IOException {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    throw new IOException("Unexpected end of " + file);
                }
                read += n;
            }
        }
        return data;
    }

    @Override
    public void clear() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileOf(String key) {
        return new File(folder, key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
