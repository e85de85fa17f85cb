package com.cyrarix.sdk.internal.session;

import com.cyrarix.sdk.Monitor;
import com.cyrarix.sdk.internal.session.client.ClientInfo;
import com.cyrarix.sdk.internal.session.metadata.MetadataStore;
import com.cyrarix.sdk.internal.session.model.SessionData;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a session: POST /v1/sessions with the API key, environment, client, metadata, monitor ids
 * and the encrypted SDK key (or null); the answer is a {@link SessionData}.
 */
public final class SessionHttpService {
    public static final String PATH = "/v1/sessions";

    public interface KeyProvider {
        byte[] getEncryptedKey();
    }

    private final HttpClient httpClient;
    private final SessionEnvironment environment;
    private final ClientInfo clientInfo;
    private final MetadataStore metadataStore;
    private final KeyProvider keyProvider;
    private final List<Monitor> monitors;
    private final ObjectMapper mapper;
    private final String key;

    public SessionHttpService(HttpClient httpClient, SessionEnvironment environment, ClientInfo clientInfo,
                              MetadataStore metadataStore, KeyProvider keyProvider, List<Monitor> monitors,
                              ObjectMapper mapper, String key) {
        this.httpClient = httpClient;
        this.environment = environment;
        this.clientInfo = clientInfo;
        this.metadataStore = metadataStore;
        this.keyProvider = keyProvider;
        this.monitors = monitors;
        this.mapper = mapper;
        this.key = key;
    }

    public SessionData createSession() throws IOException {
        List<String> monitorIds = new ArrayList<>();
        for (Monitor monitor : monitors) {
            monitorIds.add(monitor.getId());
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", key);
        body.put("client", clientInfo);
        body.put("environment", environment);
        body.put("metadata", metadataStore.getAll());
        body.put("monitors", monitorIds);
        body.put("publicKey", keyProvider.getEncryptedKey());
        return mapper.readValue(httpClient.post(PATH, mapper.writeValueAsString(body)), SessionData.class);
    }
}
