package com.cyrarix.sdk.monitors.file.inspector;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileUtils {

    public static boolean isSymlink(File file) {
        // NIO link detection is used from API level O on; earlier levels compare canonical paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Files.isSymbolicLink(file.toPath());
        }
        try {
            return isSymlinkCanonical(file);
        } catch (IOException e) {
            // If canonical resolution fails the file is treated as a regular entry.
            return false;
        }
    }

    // A link resolves to a canonical path that differs from its absolute path once the parent is resolved
    private static boolean isSymlinkCanonical(File file) throws IOException {
        // Resolving the parent first keeps links in ancestor directories from marking every child
        // as a link.
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            File parentCanonicalFile = parentFile.getCanonicalFile();
            file = new File(parentCanonicalFile, file.getName());
        }
        return !file.getCanonicalFile().equals(file.getAbsoluteFile());
    }
}
