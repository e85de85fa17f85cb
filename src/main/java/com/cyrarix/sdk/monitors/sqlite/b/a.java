package com.cyrarix.sdk.monitors.sqlite.b;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.sqlite.model.QueryInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Serialized as a "query-log" event; the JSON keys come from the field annotations, not the
 * one-letter field names.
 */
@Event("query-log")
public class a {

	@JsonProperty("database")
	private final String a;
	@JsonProperty("query")
	private final QueryInfo b;
	@JsonProperty("duration")
	private final long c;

	public a(String database, QueryInfo query, long duration) {
		this.a = database;
		this.b = query;
		this.c = duration;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		a that = (a) o;

		// Durations are compared first since a long check is cheaper than the string and query
		// comparisons.
		if (c != that.c) return false;
		if (a != null ? !a.equals(that.a) : that.a != null) return false;
		return b != null ? b.equals(that.b) : that.b == null;
	}

	@Override
	public int hashCode() {
		int result = a != null ? a.hashCode() : 0;
		result = 31 * result + (b != null ? b.hashCode() : 0);
		// Folds the high 32 bits of the duration into the low 32 so long values differing only
		// above bit 31 still hash apart.
		result = 31 * result + (int) (c ^ (c >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "SQLQueryEvent{" +
				"database='" + a + '\'' +
				", query=" + b +
				", duration=" + c +
				'}';
	}
}
