package com.cyrarix.sdk.monitors.sqlite.events;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.sqlite.model.QueryInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Serialized as a "query-log" event; the JSON keys come from the field annotations.
 */
@Event("query-log")
public class QueryLogEvent {

	@JsonProperty("database")
	private final String database;
	@JsonProperty("query")
	private final QueryInfo query;
	@JsonProperty("duration")
	private final long duration;

	public QueryLogEvent(String database, QueryInfo query, long duration) {
		this.database = database;
		this.query = query;
		this.duration = duration;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		QueryLogEvent that = (QueryLogEvent) o;

		// Durations are compared first since a long check is cheaper than the string and query
		// comparisons.
		if (duration != that.duration) return false;
		if (database != null ? !database.equals(that.database) : that.database != null) return false;
		return query != null ? query.equals(that.query) : that.query == null;
	}

	@Override
	public int hashCode() {
		int result = database != null ? database.hashCode() : 0;
		result = 31 * result + (query != null ? query.hashCode() : 0);
		// Folds the high 32 bits of the duration into the low 32 so long values differing only
		// above bit 31 still hash apart.
		result = 31 * result + (int) (duration ^ (duration >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "SQLQueryEvent{" +
				"database='" + database + '\'' +
				", query=" + query +
				", duration=" + duration +
				'}';
	}
}
