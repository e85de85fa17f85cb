package com.cyrarix.sdk.monitors.sqlite.responses;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sqlite.model.SQLQueryResult;
import com.cyrarix.sdk.monitors.sqlite.model.b;

@RequestResponse
public class QueryResponse extends b {
    public QueryResponse(int dbVersion, SQLQueryResult result) {
        super(dbVersion, result);
    }
}
