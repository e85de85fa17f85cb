package com.cyrarix.sdk.monitors.sqlite.c;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <p>Base class for SQL database requests
 *
 * @see b
 */
abstract class a<R> implements AnsRequest<R> {

	/**
	 * Name of database
	 */
	@JsonProperty("database")
	public String a;
}
