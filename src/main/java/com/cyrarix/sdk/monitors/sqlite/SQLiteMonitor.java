/*
 * Lets remote requests list the app's SQLite databases and run SQL against them, and forwards
 * query events from QueryEventBus as log events while started. Databases come from a
 * DatabaseFinder and are keyed by the SHA-1 hex of their absolute path; a list request refreshes
 * the cached map, and a query request looks its database hash up in that map, loading it once if
 * no list has arrived. Each database gets one connection, made by the factory on first query and
 * kept until stop closes and clears them all.
 */
package com.cyrarix.sdk.monitors.sqlite;

import android.content.Context;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.core.requestrouter.AnsRequestHandler;
import com.cyrarix.sdk.core.requestrouter.AnsRequestResponder;
import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.monitors.sqlite.events.QueryLogEvent;
import com.cyrarix.sdk.monitors.sqlite.model.Database;
import com.cyrarix.sdk.monitors.sqlite.model.DatabaseEntry;
import com.cyrarix.sdk.monitors.sqlite.model.QueryInfo;
import com.cyrarix.sdk.monitors.sqlite.model.SQLQueryResult;
import com.cyrarix.sdk.monitors.sqlite.requests.DatabaseListRequest;
import com.cyrarix.sdk.monitors.sqlite.requests.ExecQueryRequest;
import com.cyrarix.sdk.monitors.sqlite.responses.DatabaseListResponse;
import com.cyrarix.sdk.monitors.sqlite.responses.QueryResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import okio.ByteString;

public final class SQLiteMonitor extends Monitor {

    public static final class DefaultDatabaseFinder implements DatabaseFinder {
        /**
         * Matches names ending in -journal, -wal, -shm or -corrupt, such as "app.db-wal", which
         * findDatabases skips; matches() tests the whole name.
         */
        private static final Pattern JOURNAL_PATTERN = Pattern.compile(".*-(journal|wal|shm|corrupt)");

        private boolean isDatabaseFile(String fileName) {
            return !JOURNAL_PATTERN.matcher(fileName).matches();
        }

        @Override
        public Map<String, Database> findDatabases(Context context, DatabaseNameFilter filter) {
            Map<String, Database> databases = new HashMap<>();

            try {
                // databaseList names the files in the app's database directory; an exception
                // anywhere is logged and the databases found before it are still returned.
                for (String databaseName : context.databaseList()) {
                    if (isDatabaseFile(databaseName) && filter.accept(databaseName)) {
                        File databaseFile = context.getDatabasePath(databaseName);
                        // The absolute path goes through hashPath to a 40-character lowercase hex
                        // key, the form list responses carry and query requests send back.
                        databases.put(hashPath(databaseFile.getAbsolutePath()), new Database(databaseName, databaseFile));
                    }
                }
            } catch (Exception e) {
                CyrarixLogger.e(e);
            }

            return databases;
        }
    }

    @SuppressWarnings("unused")
    public interface DatabaseFinder {
        Map<String, Database> findDatabases(Context context, DatabaseNameFilter nameFilter);
    }

    @SuppressWarnings("unused")
    public interface DatabaseNameFilter {
        boolean accept(String databaseName);
    }

    public static final class DefaultDatabaseConnectionFactory implements DatabaseConnectionFactory {
        @Override
        public DatabaseConnection createDatabaseConnection(Database database) {
            return new SQLiteDatabaseConnection(database);
        }
    }

    @SuppressWarnings("unused")
    public interface DatabaseConnectionFactory {
        DatabaseConnection createDatabaseConnection(Database database);
    }

    /**
     * Whole-name match for names starting with cyrarix-events, such as "cyrarix-events" or
     * "cyrarix-events.db"; loadDatabases keeps these out of every listing and lookup.
     */
    private static final Pattern EVENTS_PATTERN = Pattern.compile("cyrarix-events(.)*");

    private final QueryEventBus.QueryListener queryListener = new QueryEventBus.QueryListener() {
        @Override
        public void onQuery(String path, QueryInfo queryInfo, long time) {
            // Hashing the path gives the same key format as the database list, so an event can be
            // matched to a listed database when the path text is identical.
            sendEvent(new QueryLogEvent(hashPath(path), queryInfo, time));
        }
    };

    /**
     * One connection per Database, filled by getConnection and emptied by stop.
     */
    private final Map<Database, DatabaseConnection> connections = new ConcurrentHashMap<>();
    /**
     * Null until the first list or query request; each list request replaces it, so query lookups
     * see the newest listing.
     */
    private final AtomicReference<Map<String, Database>> cachedDatabases = new AtomicReference<>();
    private final DatabaseFinder finder;
    private final DatabaseConnectionFactory connectionFactory;

    public SQLiteMonitor() {
        this(new DefaultDatabaseConnectionFactory());
    }

    /**
     * @param connectionFactory database connection factory
     */
    public SQLiteMonitor(DatabaseConnectionFactory connectionFactory) {
        this(new DefaultDatabaseFinder(), connectionFactory);
    }

    @SuppressWarnings("WeakerAccess")
    /**
     * @param finder            database finder
     * @param connectionFactory database connection factory
     */
    public SQLiteMonitor(DatabaseFinder finder, DatabaseConnectionFactory connectionFactory) {
        this.finder = finder;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public String getId() {
        return "sqlite";
    }

    @Override
    protected void setup() {
        on(DatabaseListRequest.class, new AnsRequestHandler<DatabaseListRequest, DatabaseListResponse>() {
            @Override
            public void handle(int channelId, DatabaseListRequest databaseListRequest, AnsRequestResponder<DatabaseListResponse> ansRequestResponder) {
                Map<String, Database> databases = loadDatabases();
                // Storing the fresh map means a database created since the last listing becomes
                // queryable once it has been listed.
                cachedDatabases.set(databases);
                ansRequestResponder.respond(new DatabaseListResponse(toDescriptors(databases)));
            }
        });

        on(ExecQueryRequest.class, new AnsRequestHandler<ExecQueryRequest, QueryResponse>() {
            @Override
            public void handle(int channelId, ExecQueryRequest execQueryRequest, AnsRequestResponder<QueryResponse> ansRequestResponder) {
                // The request names the database by its path hash, not its file name; an unknown
                // hash gets an error reply.
                Database database = getDatabase(execQueryRequest.database);
                if (database == null) {
                    ansRequestResponder.error("Database is not found");
                    return;
                }

                DatabaseConnection connection = getConnection(database);
                // The query runs with no bind arguments, and the version is read afterward on the
                // same connection.
                SQLQueryResult queryResult = connection.execQuery(execQueryRequest.query, null);
                ansRequestResponder.respond(new QueryResponse(connection.getVersion(), queryResult));
            }
        });
    }

    @Override
    protected void start() {
        QueryEventBus.getInstance().register(queryListener);
    }

    @Override
    public void stop() {
        // Closes every cached connection before clearing the map, so the next query opens a fresh
        // one; cachedDatabases is left as it is.
        for (DatabaseConnection connection : connections.values()) {
            connection.close();
        }

        connections.clear();
        QueryEventBus.getInstance().unregister(queryListener);
    }

    private Database getDatabase(String hash) {
        Map<String, Database> databases = cachedDatabases.get();
        // Loads only when no listing is cached; a cached map is never reloaded here, so a database
        // absent from it stays not found until the next list request.
        if (databases == null) {
            databases = loadDatabases();
            cachedDatabases.set(databases);
        }

        return databases.get(hash);
    }

    private Map<String, Database> loadDatabases() {
        return finder.findDatabases(getContext(), new DatabaseNameFilter() {
            @Override
            public boolean accept(String databaseName) {
                return !EVENTS_PATTERN.matcher(databaseName).matches();
            }
        });
    }

    private List<DatabaseEntry> toDescriptors(Map<String, Database> databases) {
        List<DatabaseEntry> databaseEntries = new ArrayList<>(databases.size());

        for (Map.Entry<String, Database> entry : databases.entrySet()) {
            databaseEntries.add(new DatabaseEntry(entry.getKey(), entry.getValue()));
        }

        return databaseEntries;
    }

    /**
     * synchronized makes the get-then-put atomic, so two concurrent queries on the same database
     * share one connection instead of each creating one.
     */
    private synchronized DatabaseConnection getConnection(Database database) {
        DatabaseConnection connection = connections.get(database);

        if (connection == null) {
            connection = connectionFactory.createDatabaseConnection(database);
            connections.put(database, connection);
        }

        return connection;
    }

    private static String hashPath(String path) {
        // UTF-8 bytes, then SHA-1, then lowercase hex: any path gives 40 hex characters, and equal
        // path strings always give equal keys.
        return ByteString.encodeUtf8(path).sha1().hex();
    }
}
