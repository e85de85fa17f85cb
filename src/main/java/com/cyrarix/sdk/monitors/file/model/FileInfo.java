package com.cyrarix.sdk.monitors.file.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Immutable snapshot of one file-system entry as serialized to JSON; size and dates may be null
 * when they could not be read.
 */
public class FileInfo {

    @JsonProperty("directory")
    public final boolean isDirectory;

    @JsonProperty("name")
    public final String name;

    @JsonProperty("path")
    public final String path;

    @JsonProperty("created-date")
    public final Date createdDate;

    @JsonProperty("modified-date")
    public final Date modifiedDate;

    /**
     * Boxed so an unknown size serializes as null rather than zero.
     */
    @JsonProperty("size")
    public final Long size;

    @JsonProperty("permissions")
    public final String permissions;

    public FileInfo(boolean isDirectory, String name, String path, Date createdDate, Date modifiedDate, Long size, String permissions) {
        this.isDirectory = isDirectory;
        this.name = name;
        this.path = path;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.size = size;
        this.permissions = permissions;
    }

}
