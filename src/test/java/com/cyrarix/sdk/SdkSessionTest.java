package com.cyrarix.sdk;

import android.app.Application;

import com.cyrarix.sdk.monitors.log.Logger;
import com.galtavio.util.Prefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.sdkserver.SdkServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's own start of the SDK (GaltaVioApplication from the manifest) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@SuppressWarnings("unchecked")
public class SdkSessionTest {
    private static SdkServerStub server;
    private static String host;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SdkServerStub.start(0);
        host = System.setProperty("cyrarix.host", server.baseUrl());
        if (CyraRix.shared() != null) {
            CyraRix.shared().destroy(); // started by an earlier test class: the app's start makes a new one
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        CyraRix.shared().destroy();
        server.stop();
        if (host != null) {
            System.setProperty("cyrarix.host", host);
        }
    }

    /** Waits for the session after the first `before` ones, and its websocket. */
    private Map<String, Object> awaitSession(final int before) throws Exception {
        assertTrue(server.awaitCondition(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.sessions.size() > before && server.socketCount() > before && server.isConnected();
            }
        }, 10000));
        return server.sessions.get(before);
    }

    @Test
    public void a_appStartOpensSessionAnswersRequestsSendsLogsAndRestarts() throws Exception {
        Map<String, Object> session = awaitSession(0);
        assertEquals(Arrays.asList("http", "file-system", "logs", "sqlite"), session.get("monitors"));
        assertEquals("galtavio-live-key", session.get("key"));
        assertEquals(Collections.emptyMap(), session.get("metadata"));
        assertEquals("com.galtavio", ((Map<String, Object>) ((Map<String, Object>) session.get("environment")).get("app")).get("packageName"));

        int channel = server.request("file-system.list-items", Collections.<String, Object>singletonMap("path", "/"));
        Map<String, Object> response = server.awaitResponse(channel, 10000);
        assertNotNull(response);
        assertEquals(Boolean.TRUE, response.get("ok"));
        List<String> roots = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) response.get("data")).get("items")) {
            roots.add((String) item.get("name"));
        }
        assertTrue(roots.toString(), roots.contains("DataDirectory"));

        Logger.w("Survey", "first line");
        Logger.e("Survey", "second line");
        List<Map<String, Object>> logs = server.awaitEvents("logs.log", 2, 10000);
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> event : logs) {
            Map<String, Object> payload = (Map<String, Object>) event.get("payload");
            if ("Survey".equals(payload.get("tag"))) {
                lines.add(payload.get("level") + " " + payload.get("sourceType") + " " + payload.get("message"));
            }
        }
        assertEquals(Arrays.asList("WARN USER first line", "ERROR USER second line"), lines);
        assertEquals(1, server.batches.get(0)[0]);

        final int sockets = server.socketCount();
        CyraRix.shared().stop();
        assertFalse(CyraRix.shared().isStarted());
        assertTrue(server.awaitCondition(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.isConnected();
            }
        }, 10000));
        CyraRix.shared().start();
        assertTrue(server.awaitCondition(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.isConnected() && server.socketCount() == sockets + 1;
            }
        }, 10000));

        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "file0.log").isFile());
    }

    @Test
    public void b_appStartWithSavedOperativeNamesTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Prefs.INSTANCE.putString(app, "OperativeDto", "{\"UserName\":\"alex.morgan\",\"CompanyId\":1001}");
        int before = server.sessions.size();
        CyraRix.shared().destroy();
        app.onCreate();
        Map<String, Object> session = awaitSession(before);
        assertEquals(Collections.singletonMap("userSpecifiedDeviceName", "1001/alex.morgan"), session.get("metadata"));
        assertEquals(Arrays.asList("http", "logs", "file-system", "sqlite"), session.get("monitors"));
    }

    /** The report of a crash on an SDK thread has reached the server when the handler hands on. */
    @Test
    public void c_aCrashOnAnSdkThreadIsReportedBeforeTheHandlerReturns() throws Exception {
        awaitSession(0);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("cyrarix.test"), new IllegalStateException("boom"));
        assertEquals("Crash in cyrarix.test", server.logs.get(server.logs.size() - 1).get("message"));
    }
}
