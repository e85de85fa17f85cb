package com.cyrarix.sdk.monitors.sqlite.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A listed database under the key that query requests name it by.
 */
public final class DatabaseEntry {
    @JsonProperty("key")
    public final String key;

    @JsonProperty("name")
    public final String name;

    @JsonProperty("path")
    public final String path;

    public DatabaseEntry(String key, Database database) {
        this.key = key;
        this.name = database.name;
        this.path = database.file.getAbsolutePath();
    }
}
