package com.cyrarix.sdk.monitors.sqlite.model;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@RequestResponse
public class c {
    /**
     * The list is kept as given, so later changes to it show up in the serialized "databases"
     * output.
     */
    public c(List<DatabaseEntry> databases) {
        this.a = databases;
    }

    /**
     * List of sqlite databases
     */
    @JsonProperty("databases")
    private final List<DatabaseEntry> a;
}
