package com.cyrarix.sdk.monitors.sqlite.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One query the app ran: its SQL text and bind arguments.
 */
public final class QueryInfo {
    @JsonProperty("sql")
    public final String sql;

    @JsonProperty("args")
    public final List<Object> args;

    public QueryInfo(String sql, List<Object> args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public String toString() {
        return "QueryInfo{sql='" + sql + "', args=" + args + '}';
    }
}
