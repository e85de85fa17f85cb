package com.cyrarix.sdk.monitors.sqlite.model;

import java.util.List;

/**
 * Column names and rows of one query, every cell as text.
 */
public final class SQLQueryResult {
    private final String[] columns;
    private final List<Object[]> rows;

    public SQLQueryResult(String[] columns, List<Object[]> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public String[] getColumns() {
        return columns;
    }

    public List<Object[]> getRows() {
        return rows;
    }
}
