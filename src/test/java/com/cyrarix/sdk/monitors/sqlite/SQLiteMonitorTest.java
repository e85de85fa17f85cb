package com.cyrarix.sdk.monitors.sqlite;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyrarix.sdk.monitors.StandIn;
import com.galtavio.database.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class SQLiteMonitorTest {

    @Test
    public void listsDatabasesRunsQueriesAndLogsTheAppsOwnQueries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = context.openOrCreateDatabase("t.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table pin (id integer, note text)");
        db.execSQL("insert into pin values (1, 'hole'), (2, null)");
        db.close();
        context.openOrCreateDatabase("cyrarix-events.db", Context.MODE_PRIVATE, null).close();

        StandIn standIn = StandIn.run(StandIn.builder().addSQLMonitor());
        try {
            String key = null;
            List<String> names = new ArrayList<>();
            for (Map<String, Object> entry : (List<Map<String, Object>>) data(standIn.call("sqlite.list-databases"), "databases")) {
                names.add((String) entry.get("name"));
                if ("t.db".equals(entry.get("name"))) key = (String) entry.get("key");
            }
            assertEquals(Arrays.asList("t.db"), names);
            assertEquals(ByteString.encodeUtf8(context.getDatabasePath("t.db").getAbsolutePath()).sha1().hex(), key);

            Map<String, Object> result = standIn.call("sqlite.exec-query", "database", key, "query", "select id, note from pin order by id");
            assertEquals(Arrays.asList("id", "note"), data(result, "columns"));
            assertEquals("[[1, hole], [2, null]]", data(result, "rows").toString());
            assertEquals("Database is not found", standIn.call("sqlite.exec-query", "database", "nope", "query", "select 1").get("error"));

            AppDatabase app = AppDatabase.Companion.invoke(context);
            app.query("select count(*) from sqlite_master", null).close();
            final String database = ByteString.encodeUtf8(app.getOpenHelper().getWritableDatabase().getPath()).sha1().hex();
            assertTrue(standIn.server.events.toString(), standIn.awaitEvent("sqlite.query-log", log -> database.equals(log.get("database"))
                    && "select count(*) from sqlite_master".equals(((Map<String, Object>) log.get("query")).get("sql"))));
        } finally {
            standIn.stop();
        }
    }
}
