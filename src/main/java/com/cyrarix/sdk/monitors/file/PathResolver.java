package com.cyrarix.sdk.monitors.file;

import com.cyrarix.sdk.monitors.file.error.InvalidPathException;
import com.cyrarix.sdk.monitors.file.error.PermissionDeniedException;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

public class PathResolver {

    private final List<StorageRoot> roots;

    public PathResolver(List<StorageRoot> roots) {
        this.roots = roots;
    }

    public List<StorageRoot> getRoots() {
        return roots;
    }


    public File getWriteFile(String path) {
        return resolve(path, "Write", new PermissionCheck() {
            @Override
            public boolean check(StorageRoot root) {
                return root.canWrite();
            }
        });
    }

    public File getReadFile(String path) {
        return resolve(path, "Read", new PermissionCheck() {
            @Override
            public boolean check(StorageRoot root) {
                return root.canRead();
            }
        });
    }

    /**
     * Checked request exceptions are thrown without being declared. The first root containing the
     * path decides the permission, so the order of roots matters.
     */
    @SneakyThrows
    private File resolve(String path, String operation, PermissionCheck check) {
        if (path == null) {
            throw new InvalidPathException(path);
        }
        String normalized = normalize(path);
        for (StorageRoot root : roots) {
            if (root.contains(normalized)) {
                if (!check.check(root)) {
                    throw new PermissionDeniedException(operation);
                }
                // The returned File uses the normalized path, so ".." can never escape the matched
                // root.
                return new File(normalized);
            }
        }
        throw new InvalidPathException(path);
    }

    /**
     * Resolves ".", ".." and repeated separators textually, without following symlinks. Example:
     * "/a/./b/../c" becomes "/a/c", and ".." at the top is dropped, so "/.." becomes "/".
     */
    private static String normalize(String path) {
        Deque<String> parts = new ArrayDeque<>();
        for (String part : new File(path).getAbsolutePath().split(Pattern.quote(File.separator))) {
            if (part.isEmpty() || ".".equals(part)) {
                continue;
            }
            if ("..".equals(part)) {
                parts.pollLast();
                continue;
            }
            parts.addLast(part);
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(File.separator).append(part);
        }
        // An empty part list means the filesystem root.
        return builder.length() == 0 ? File.separator : builder.toString();
    }

    private interface PermissionCheck {
        boolean check(StorageRoot root);
    }
}
