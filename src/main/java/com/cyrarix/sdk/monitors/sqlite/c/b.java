package com.cyrarix.sdk.monitors.sqlite.c;

import com.cyrarix.sdk.core.message.Request;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Handled as the "sqlite.exec-query" request; the reply type is the d.b response named in the type
 * argument.
 */
@Request("sqlite.exec-query")
public class b extends a<com.cyrarix.sdk.monitors.sqlite.responses.QueryResponse> {
	/**
	 * SQL query to execute
	 */
	@JsonProperty("query")
	public String b;
}
