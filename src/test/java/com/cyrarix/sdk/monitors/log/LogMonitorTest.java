package com.cyrarix.sdk.monitors.log;

import android.app.Application;

import com.cyrarix.sdk.internal.common.logcat.LogcatParser;
import com.cyrarix.sdk.monitors.StandIn;
import com.cyrarix.sdk.monitors.log.model.LogEvent;
import com.cyrarix.sdk.monitors.log.model.SourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * This host has no logcat binary (Robolectric keeps android.util.Log lines in ShadowLog), so the reader fails
 * and the monitor reports it; the log filter applies to logcat lines only, so it has nothing to act on here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogMonitorTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.run(StandIn.builder().addLogMonitor().addCustomCommandsMonitor());
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    @Test
    public void sendsLoggerLinesTheLogcatErrorAndRunsTheDebugCommands() throws Exception {
        String error = (String) standIn.events("logs.error", 1).get(0).get("error");
        assertTrue(error, error.contains("logcat"));

        Logger.w("Survey", "pin saved", new IllegalStateException("late"));
        Map<String, Object> log = standIn.events("logs.log", 1).get(0);
        assertEquals("WARN", log.get("level"));
        assertEquals("USER", log.get("sourceType"));
        assertEquals("Survey", log.get("tag"));
        assertTrue((String) log.get("message"), ((String) log.get("message")).startsWith("pin saved\njava.lang.IllegalStateException: late"));

        Map<String, Object> logged = standIn.call("commands.exec", "name", "LogMessageCommand",
                "args", Collections.singletonMap("message", "from the server"));
        assertEquals(Boolean.TRUE, logged.get("ok"));
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("CyraRix");
        assertTrue(items.toString().contains("from the server"));

        Map<String, Object> check = standIn.call("commands.exec", "name", "LogcatCheckCommand");
        assertEquals(Boolean.FALSE, check.get("ok"));
        assertTrue((String) check.get("error"), ((String) check.get("error")).contains("logcat"));
    }

    /** Logcat lines can't be read here, so one goes through the parser with a factory like the monitor's. */
    @Test
    public void parsesALogcatLineWhoseMessageHasMoreColonsAndAOneLetterWord() {
        LogcatParser parser = new LogcatParser((date, level, pid, tag, message) ->
                new LogEvent(date, level, SourceType.SYSTEM, "UTC", pid, tag, message));
        LogEvent event = parser.parse("03-14 12:30:45.123  1234  5678 W Survey: sync failed: I/O error: timeout");
        assertEquals("Survey", event.tag);
        assertEquals("sync failed: I/O error: timeout", event.message);
    }
}
