package com.cyrarix.sdk.monitors.sqlite.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Base class for response event
 */
abstract class a {
	/**
	 * Version of the database the response was made with.
	 */
	@JsonProperty("databaseVersion")
	private final int a;

	/**
	 * Version is fixed at construction and sent as "databaseVersion" with every response built on
	 * this class.
	 */
	public a(int dbVersion) {
		this.a = dbVersion;
	}
}
