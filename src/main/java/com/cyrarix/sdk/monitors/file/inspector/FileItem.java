package com.cyrarix.sdk.monitors.file.inspector;

import com.cyrarix.sdk.monitors.file.model.FileInfo;

import java.io.File;
import java.util.Date;

/**
 * Immutable; each with-method returns a copy with one field replaced.
 */
public class FileItem {

    public final File file;
    public final Date createdDate;
    public final Date modifiedDate;
    public final Long size;
    public final String permissions;
    public final String name;

    public FileItem(File file, Date createdDate, Date modifiedDate, Long size, String permissions, String name) {
        this.file = file;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.size = size;
        this.permissions = permissions;
        this.name = name;
    }

    public FileItem withCreatedDate(Date date) {
        return new FileItem(file, date, modifiedDate, size, permissions, name);
    }

    public FileItem withPermissions(String permissions) {
        return new FileItem(file, createdDate, modifiedDate, size, permissions, name);
    }

    public FileItem withName(String name) {
        return new FileItem(file, createdDate, modifiedDate, size, permissions, name);
    }

    public FileItem withSize(Long size) {
        return new FileItem(file, createdDate, modifiedDate, size, permissions, name);
    }

    public FileInfo toFileInfo() {
        // Falls back to the file's own name when no display name was set.
        return new FileInfo(file.isDirectory(), name != null ? name : file.getName(), file.getPath(), createdDate, modifiedDate, size, permissions);
    }
}
