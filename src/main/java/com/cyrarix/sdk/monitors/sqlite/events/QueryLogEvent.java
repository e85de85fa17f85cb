package com.cyrarix.sdk.monitors.sqlite.events;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.sqlite.b.a;
import com.cyrarix.sdk.monitors.sqlite.model.QueryInfo;

@Event("query-log")
public class QueryLogEvent extends a {
    public QueryLogEvent(String database, QueryInfo query, long duration) {
        super(database, query, duration);
    }
}
