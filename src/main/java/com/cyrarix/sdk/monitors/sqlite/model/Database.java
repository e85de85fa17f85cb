/*
 * Immutable pairing of a database name with its file, with equality and hashing based on both
 * fields so instances can act as map keys or set members.
 */
package com.cyrarix.sdk.monitors.sqlite.model;

import java.io.File;

public class Database {
	public final String name;
	public final File file;

	public Database(String name, File file) {
		this.name = name;
		this.file = file;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Database database = (Database) o;

		// Two instances with the same name but different files are unequal; a null name or file
		// throws NullPointerException here and in hashCode.
		return name.equals(database.name) && file.equals(database.file);
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + file.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "Database{" +
				"name='" + name + '\'' +
				", file=" + file +
				'}';
	}
}
