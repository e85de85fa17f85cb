package com.cyrarix.sdk.monitors;

import android.app.Application;

import com.cyrarix.sdk.CyraRix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.sdkserver.SdkServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * withDefaultMonitors, the session URL listener, metadata values, shared() and destroy(), enableEncryption's
 * handshake, Zstd-compressed requests, through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuilderJobsTest {

    @Test
    public void defaultMonitorsSessionUrlMetadataAndDestroy() throws Exception {
        ShadowChoreographer.setPaused(true);
        StandIn standIn = StandIn.run(StandIn.builder().withDefaultMonitors());
        try {
            assertSame(standIn.sdk, CyraRix.shared());
            List<?> monitors = (List<?>) standIn.server.sessions.get(0).get("monitors");
            assertEquals(Arrays.asList("environment", "performance", "shared-prefs", "file-system", "logs", "http",
                    "sqlite", "screenshot", "commands", "custom-events"), monitors);

            final AtomicReference<String> url = new AtomicReference<>();
            standIn.sdk.setSessionUrlListener(url::set);
            standIn.sdk.stop();
            standIn.sdk.start();
            // the first session's notice may still arrive after the listener is set: wait for the second's
            assertTrue(StandIn.await(() -> url.get() != null && url.get().endsWith("/s2")));
            assertEquals(standIn.server.baseUrl() + "/sessions/s2", url.get());

            standIn.sdk.setMetadataValue("customer id", "c-17");
            standIn.sdk.removeMetadataValue("customer id");
            assertTrue(StandIn.await(() -> standIn.server.metadataCalls.size() == 2));
            assertTrue(standIn.server.metadataCalls.get(0), standIn.server.metadataCalls.get(0).startsWith("PUT /v1/sessions/s2/metadata/customer id "));
            assertTrue(standIn.server.metadataCalls.get(1).startsWith("DELETE /v1/sessions/s2/metadata/customer id "));

            standIn.sdk.destroy();
            assertNull(CyraRix.shared());
            assertTrue(StandIn.await(() -> !standIn.server.isConnected()));
        } finally {
            standIn.stop();
        }
    }

    /** The stand-in compresses the request with the shipped Dictionary.zst; the SDK opens it with the same. */
    @Test
    public void answersZstdCompressedRequests() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addFileSystemMonitor());
        try {
            standIn.server.zstd = true;
            assertEquals(Boolean.TRUE, standIn.call("file-system.list-items", "path", "/").get("ok"));
        } finally {
            standIn.stop();
        }
    }

    /** The stand-in opens every packet with the keys of the handshake (AES-GCM: a plain one would fail). */
    @Test
    @SuppressWarnings("unchecked")
    public void encryptionHandshakeThenSealedResponsesAndEvents() throws Exception {
        final SdkServerStub server = SdkServerStub.start(0);
        server.enableEncryption("shared secret");
        StandIn standIn = StandIn.run(StandIn.builder().addLogMonitor().addFileSystemMonitor().enableEncryption("shared secret"), server);
        try {
            assertNotNull(server.sessions.get(0).get("publicKey"));
            standIn.events("logs.error", 1);

            final int channel = server.handshake("dashboard");
            final Map<String, Object> path = Collections.<String, Object>singletonMap("path", "/");
            Map<String, Object> listed = server.awaitResponse(server.request(20, channel, "file-system.list-items", path), 10000);
            assertEquals("DataDirectory", ((List<Map<String, Object>>) StandIn.data(listed, "items")).get(0).get("name"));

            server.removeClientKey(channel);
            assertTrue(StandIn.await(() -> server.awaitResponse(server.request(20, channel, "file-system.list-items", path), 300) != null));
        } finally {
            standIn.stop();
        }
    }
}
