package com.cyrarix.sdk.monitors;

import com.cyrarix.sdk.Builder;
import com.cyrarix.sdk.CyraRix;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stubs.sdkserver.SdkServerStub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Test helper: the SDK server stand-in and an SDK built by the test through the Builder, connected to it.
 */
@SuppressWarnings("unchecked")
public final class StandIn {
    public final SdkServerStub server;
    public final CyraRix sdk;

    private StandIn(SdkServerStub server, CyraRix sdk) {
        this.server = server;
        this.sdk = sdk;
    }

    public static Builder builder() {
        return CyraRix.build(RuntimeEnvironment.getApplication());
    }

    public static StandIn run(Builder builder) throws Exception {
        return run(builder, SdkServerStub.start(0));
    }

    public static StandIn run(Builder builder, final SdkServerStub server) throws Exception {
        CyraRix sdk = builder.addMetadata("CYRARIX_API_HOST", server.baseUrl()).run("test-key");
        assertTrue("SDK connected", server.awaitCondition(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.isConnected();
            }
        }, 10000));
        return new StandIn(server, sdk);
    }

    /** Sends a request with the given key/value pairs and returns the response payload {ok, data, error}. */
    public Map<String, Object> call(String name, Object... keyValues) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put((String) keyValues[i], keyValues[i + 1]);
        final int channel = server.request(name, data);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.responses.containsKey(channel);
            }
        });
        Map<String, Object> response = server.responses.get(channel);
        assertNotNull("response to " + name, response);
        return response;
    }

    public static <T> T data(Map<String, Object> response, String key) {
        return (T) ((Map<String, Object>) response.get("data")).get(key);
    }

    /** The payloads of the first count events with this id. */
    public List<Map<String, Object>> events(final String id, final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return payloads(id).size() >= count;
            }
        });
        List<Map<String, Object>> found = payloads(id);
        assertTrue(id + " x" + count + ": " + server.events, found.size() >= count);
        return found;
    }

    /** Waits for an event with this id whose payload passes the test. */
    public boolean awaitEvent(final String id, final Predicate<Map<String, Object>> test) throws Exception {
        return await(() -> {
            for (Map<String, Object> payload : payloads(id)) if (test.test(payload)) return true;
            return false;
        });
    }

    private List<Map<String, Object>> payloads(String id) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (server.events) {
            for (Map<String, Object> event : server.events) {
                if (id.equals(event.get("id"))) found.add((Map<String, Object>) event.get("payload"));
            }
        }
        return found;
    }

    /** Waits up to 10 s for the condition, running the main looper's tasks meanwhile (Robolectric's paused looper). */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    public void stop() throws Exception {
        try {
            sdk.destroy();
        } finally {
            server.stop();
        }
    }
}
