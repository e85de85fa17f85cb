package com.cyrarix.sdk.monitors.sqlite.responses;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sqlite.model.DatabaseEntry;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@RequestResponse
public class DatabaseListResponse {
    /**
     * The list is kept as given, so later changes to it show up in the serialized "databases"
     * output.
     */
    public DatabaseListResponse(List<DatabaseEntry> databases) {
        this.databases = databases;
    }

    /**
     * List of sqlite databases
     */
    @JsonProperty("databases")
    private final List<DatabaseEntry> databases;
}
