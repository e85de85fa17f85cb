package com.cyrarix.sdk.monitors.sqlite.model;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sqlite.model.SQLQueryResult;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@RequestResponse
public class b extends a {

	/**
	 * Columns and rows are taken from the result once here; a null result fails with a
	 * NullPointerException.
	 */
	public b(int dbVersion, SQLQueryResult result) {
		super(dbVersion);
		this.b = result.a();
		this.c = result.b();
	}

	@JsonProperty("columns")
	private final String[] b;

	@JsonProperty("rows")
	private final List<Object[]> c;
}
