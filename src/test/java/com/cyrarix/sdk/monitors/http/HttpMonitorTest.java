package com.cyrarix.sdk.monitors.http;

import android.app.Application;

import com.cyrarix.sdk.monitors.StandIn;
import com.cyrarix.sdk.monitors.http.filter.HTTPFilter;
import com.galtavio.webservice.GaltaVioApiClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The app's own OkHttp client (GaltaVioApiClient, with its proceedChain interceptor) calls a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class HttpMonitorTest {
    private final byte[] large = new byte[300 * 1024];
    private final byte[] download = new byte[3 * 1024 * 1024];
    private HttpServer web;
    private String url;

    @Before
    public void setUp() throws Exception {
        Arrays.fill(large, (byte) 'x');
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/large") ? large : path.equals("/download") ? download : "ok".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        url = "http://127.0.0.1:" + web.getAddress().getPort();
    }

    @After
    public void tearDown() {
        web.stop(0);
    }

    private byte[] fetch(String path) throws Exception {
        Call.Factory client = GaltaVioApiClient.INSTANCE.getClient().callFactory();
        Request request = new Request.Builder().url(url + path)
                .post(RequestBody.create(MediaType.parse("text/plain"), "pin 7")).build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().bytes();
        }
    }

    @Test
    public void reportsRequestsAndResponsesAndServesALargeBodyByGetBody() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addHttpMonitor());
        try {
            fetch("/small");
            Map<String, Object> request = (Map<String, Object>) standIn.events("http.http-request", 1).get(0).get("request");
            assertEquals(url + "/small", request.get("url"));
            assertEquals("POST", request.get("method"));
            assertArrayEquals("pin 7".getBytes(), (byte[]) request.get("body"));
            Map<String, Object> event = standIn.events("http.http-response", 1).get(0);
            Map<String, Object> response = (Map<String, Object>) event.get("response");
            assertEquals("okhttp3", event.get("channelId"));
            assertEquals(request.get("uid"), response.get("requestUid"));
            assertEquals(200, ((Number) response.get("code")).intValue());
            assertArrayEquals("ok".getBytes(), (byte[]) response.get("body"));

            fetch("/large");
            event = standIn.events("http.http-response", 2).get(1);
            response = (Map<String, Object>) event.get("response");
            assertEquals(Boolean.TRUE, event.get("large_body"));
            assertEquals(null, response.get("body"));
            Map<String, Object> body = standIn.call("http.get-body", "requestUid", response.get("requestUid"), "httpType", "response");
            assertArrayEquals(large, (byte[]) data(body, "bytes"));
        } finally {
            standIn.stop();
        }
    }

    /** The app reads a download past the capture limit whole; the monitor holds only its first MiB. */
    @Test
    public void aDownloadPastTheCaptureLimitReachesTheAppWhole() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addHttpMonitor());
        try {
            assertEquals(download.length, fetch("/download").length);
            Map<String, Object> response = (Map<String, Object>) standIn.events("http.http-response", 1).get(0).get("response");
            Map<String, Object> body = standIn.call("http.get-body", "requestUid", response.get("requestUid"), "httpType", "response");
            assertEquals(1024 * 1024, ((byte[]) data(body, "bytes")).length);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void theFilterDropsARequestAndItsResponse() throws Exception {
        StandIn standIn = StandIn.run(StandIn.builder().addHttpMonitor(new HTTPFilter() {
            @Override
            public HttpRequest filter(HttpRequest request) {
                return request.getUrl().endsWith("/secret") ? null : request;
            }

            @Override
            public HttpResponse filter(HttpResponse response) {
                return response;
            }
        }));
        try {
            fetch("/secret");
            fetch("/small");
            List<Map<String, Object>> responses = standIn.events("http.http-response", 1);
            Map<String, Object> request = (Map<String, Object>) standIn.events("http.http-request", 1).get(0).get("request");
            assertEquals(url + "/small", request.get("url"));
            assertEquals(1, standIn.events("http.http-request", 1).size());
            assertEquals(1, responses.size());
        } finally {
            standIn.stop();
        }
    }
}
