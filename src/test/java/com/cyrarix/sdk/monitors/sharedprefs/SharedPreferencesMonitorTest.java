package com.cyrarix.sdk.monitors.sharedprefs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyrarix.sdk.Builder;
import com.cyrarix.sdk.monitors.StandIn;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferenceValue;
import com.cyrarix.sdk.monitors.sharedprefs.source.SharedPreferencesSourceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class SharedPreferencesMonitorTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("p", Context.MODE_PRIVATE);
        prefs.edit().putString("k", "v").putString("secret", "s").commit();
        context.getSharedPreferences("q", Context.MODE_PRIVATE).edit().putBoolean("b", true).commit();
    }

    /** The files of the first state event, as name=[keys], leaving out the SDK's own. */
    private static List<String> fileNames(StandIn standIn) throws Exception {
        List<String> files = new ArrayList<>();
        for (Map<String, Object> file : (List<Map<String, Object>>) standIn.events("shared-prefs.state", 1).get(0).get("files")) {
            List<String> keys = new ArrayList<>();
            for (Map<String, Object> entry : (List<Map<String, Object>>) file.get("preferences")) keys.add((String) entry.get("key"));
            Collections.sort(keys);
            if (!file.get("name").toString().startsWith("cyrarix")) files.add(file.get("name") + "=" + keys);
        }
        Collections.sort(files);
        return files;
    }

    @Test
    public void answersTheSevenRequestsAndSendsStateChangedAndRemovedEvents() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addSharedPreferenceMonitor());
        try {
            assertEquals("[p=[k, secret], q=[b]]", fileNames(standIn).toString());
            Map<String, Object> value = data(standIn.call("shared-prefs.get-preference", "name", "p", "key", "k"), "value");
            assertEquals("v", value.get("data"));
            assertEquals("string", value.get("type"));
            assertEquals("Preference does not contain x key", standIn.call("shared-prefs.get-preference", "name", "p", "key", "x").get("error"));

            Map<String, Object> five = new HashMap<>();
            five.put("data", 5);
            five.put("type", "integer");
            assertEquals(Boolean.TRUE, standIn.call("shared-prefs.set-preference", "name", "p", "key", "n", "value", five).get("ok"));
            Map<String, Object> changed = standIn.events("shared-prefs.changed", 1).get(0);
            assertEquals("n", changed.get("key"));
            assertEquals(5, prefs.getInt("n", 0));

            assertEquals("p", data(standIn.call("shared-prefs.get-file", "name", "p"), "name"));
            assertEquals(((List<?>) standIn.events("shared-prefs.state", 1).get(0).get("files")).size(),
                    ((List<?>) data(standIn.call("shared-prefs.get-all-files"), "files")).size());
            assertEquals(Boolean.TRUE, standIn.call("shared-prefs.remove-preference", "name", "p", "key", "k").get("ok"));
            assertEquals("k", standIn.events("shared-prefs.removed", 1).get(0).get("key"));
            assertEquals(Boolean.TRUE, standIn.call("shared-prefs.clear-preferences", "name", "p").get("ok"));
            assertTrue(StandIn.await(() -> prefs.getAll().isEmpty()));
            assertEquals(Boolean.TRUE, standIn.call("shared-prefs.delete-file", "name", "q").get("ok"));
            assertFalse(new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/q.xml").exists());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void theOverloadsApplyTheirSourceAndFilter() throws Exception {
        SharedPreferencesMonitor.Filter hideSecret = new SharedPreferencesMonitor.Filter() {
            @Override
            public Map<String, PreferenceValue> filter(String name, Map<String, PreferenceValue> data) {
                Map<String, PreferenceValue> copy = new HashMap<>(data);
                copy.remove("secret");
                return copy;
            }
        };
        SharedPreferencesSourceFactory onlyP = SharedPreferencesSourceFactory.only("p");
        List<Builder> builders = new ArrayList<>();
        builders.add(StandIn.builder().addSharedPreferenceMonitor(onlyP));
        builders.add(StandIn.builder().addSharedPreferenceMonitor(hideSecret));
        builders.add(StandIn.builder().addSharedPreferenceMonitor(onlyP, hideSecret));
        List<String> seen = new ArrayList<>();
        for (Builder builder : builders) {
            StandIn standIn = StandIn.run(builder);
            try {
                seen.add(fileNames(standIn).toString());
            } finally {
                standIn.stop();
            }
        }
        assertEquals("[[p=[k, secret]], [p=[k], q=[b]], [p=[k]]]", seen.toString());
    }
}
