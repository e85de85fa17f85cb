package com.cyrarix.sdk.monitors.file.inspector;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.CollectionUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Adds creation date and an ls-style permission string to items from the delegate, using NIO POSIX
 * attributes.
 */
class PosixFileInspector implements FileInspector {

    private final FileInspector delegate;

    PosixFileInspector(FileInspector delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<FileItem> list(File root) {
        return CollectionUtils.map(delegate.list(root), new CollectionUtils.Mapper<FileItem, FileItem>() {
            @Override
            public FileItem map(FileItem item) {
                return enrich(item);
            }
        });
    }

    @Override
    public FileItem inspect(File file) {
        return enrich(delegate.inspect(file));
    }

    /**
     * If attributes cannot be read the item is returned unchanged, so created date and permissions
     * stay null rather than failing the whole listing.
     */
    private FileItem enrich(FileItem item) {
        try {
            PosixFileAttributes attributes = Files.readAttributes(item.file.toPath(), PosixFileAttributes.class);
            return item.withCreatedDate(new Date(attributes.creationTime().toMillis()))
                    .withPermissions(permissionString(item.file, attributes.permissions()));
        } catch (IOException e) {
            CyrarixLogger.d(e);
            return item;
        }
    }

    /**
     * Builds a ten-character string in ls order, type flag then owner, group and others; for
     * example a directory with mode 755 gives "drwxr-xr-x".
     */
    private String permissionString(File file, Set<PosixFilePermission> permission) {
        return "" + dirFlag(file.isDirectory()) +
                readFlag(permission.contains(PosixFilePermission.OWNER_READ))    +
                writeFlag(permission.contains(PosixFilePermission.OWNER_WRITE)) +
                execFlag(permission.contains(PosixFilePermission.OWNER_EXECUTE)) +
                readFlag(permission.contains(PosixFilePermission.GROUP_READ))    +
                writeFlag(permission.contains(PosixFilePermission.GROUP_WRITE)) +
                execFlag(permission.contains(PosixFilePermission.GROUP_EXECUTE)) +
                readFlag(permission.contains(PosixFilePermission.OTHERS_READ))    +
                writeFlag(permission.contains(PosixFilePermission.OTHERS_WRITE)) +
                execFlag(permission.contains(PosixFilePermission.OTHERS_EXECUTE));
    }

    private char dirFlag(boolean isDirectory) {
        return isDirectory ? 'd' : '-';
    }

    private char execFlag(boolean isExec) {
        return isExec ? 'x' : '-';
    }

    private char readFlag(boolean isReadable) {
        return isReadable ? 'r' : '-';
    }

    private char writeFlag(boolean isWritable) {
        return isWritable ? 'w' : '-';
    }

}
