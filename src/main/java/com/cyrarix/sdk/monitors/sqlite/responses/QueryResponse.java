package com.cyrarix.sdk.monitors.sqlite.responses;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sqlite.model.SQLQueryResult;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Response event of a query
 */
@RequestResponse
public class QueryResponse {
	/**
	 * Version of the database the response was made with.
	 */
	@JsonProperty("databaseVersion")
	private final int databaseVersion;

	/**
	 * Version is fixed at construction and sent as "databaseVersion" with every response.
	 * Columns and rows are taken from the result once here; a null result fails with a
	 * NullPointerException.
	 */
	public QueryResponse(int dbVersion, SQLQueryResult result) {
		this.databaseVersion = dbVersion;
		this.columns = result.getColumns();
		this.rows = result.getRows();
	}

	@JsonProperty("columns")
	private final String[] columns;

	@JsonProperty("rows")
	private final List<Object[]> rows;
}
