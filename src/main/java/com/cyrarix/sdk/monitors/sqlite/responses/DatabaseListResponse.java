package com.cyrarix.sdk.monitors.sqlite.responses;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sqlite.model.DatabaseEntry;
import com.cyrarix.sdk.monitors.sqlite.model.c;

import java.util.List;

@RequestResponse
public class DatabaseListResponse extends c {
    public DatabaseListResponse(List<DatabaseEntry> databases) {
        super(databases);
    }
}
