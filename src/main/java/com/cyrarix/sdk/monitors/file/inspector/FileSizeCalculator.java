package com.cyrarix.sdk.monitors.file.inspector;

import java.io.File;

public class FileSizeCalculator implements SizeCalculator {

    @Override
    public Long trySize(File file) {
        try {
            return size(file);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long size(File file) {
        // Links count as zero so cycles through links cannot recurse forever.
        if (FileUtils.isSymlink(file)) {
            return 0;
        }
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }

        long result = 0;
        File[] children = file.listFiles();
        // Unreadable directories contribute zero rather than failing the total.
        if (children == null) {
            return 0;
        }

        for (File child : children) {
            result += size(child);
        }
        return result;
    }

}
