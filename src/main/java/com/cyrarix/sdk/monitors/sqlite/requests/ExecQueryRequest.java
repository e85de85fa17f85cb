package com.cyrarix.sdk.monitors.sqlite.requests;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.monitors.sqlite.responses.QueryResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <p>SQL database request
 *
 * <p>Handled as the "sqlite.exec-query" request; the reply type is QueryResponse, named in the
 * type argument.
 */
@Request("sqlite.exec-query")
public class ExecQueryRequest implements AnsRequest<QueryResponse> {

	/**
	 * Name of database
	 */
	@JsonProperty("database")
	public String database;

	/**
	 * SQL query to execute
	 */
	@JsonProperty("query")
	public String query;
}
