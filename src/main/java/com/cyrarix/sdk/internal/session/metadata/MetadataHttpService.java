package com.cyrarix.sdk.internal.session.metadata;

import com.cyrarix.sdk.internal.session.HttpClient;
import com.cyrarix.sdk.internal.session.SessionHttpService;
import com.cyrarix.sdk.internal.session.model.SessionData;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;

/**
 * PUT /v1/sessions/{id}/metadata/{key} with {"value": v}; DELETE the same path.
 */
public final class MetadataHttpService {
    private final HttpClient httpClient;
    private final ObjectMapper mapper;

    public MetadataHttpService(HttpClient httpClient, ObjectMapper mapper) {
        this.httpClient = httpClient;
        this.mapper = mapper;
    }

    public void put(SessionData session, String key, String value) throws IOException {
        httpClient.put(path(session, key), mapper.writeValueAsString(Collections.singletonMap("value", value)));
    }

    public void remove(SessionData session, String key) throws IOException {
        httpClient.delete(path(session, key));
    }

    private static String path(SessionData session, String key) throws IOException {
        return SessionHttpService.PATH + "/" + session.id + "/metadata/" + URLEncoder.encode(key, "UTF-8").replace("+", "%20");
    }
}
