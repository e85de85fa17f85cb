package com.cyrarix.sdk.internal.session.client;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The SDK's name and version, sent with each new session.
 */
public final class ClientInfo {
    @JsonProperty("name")
    public final String name;
    @JsonProperty("version")
    public final String version;

    public ClientInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static String sdkName() {
        return "cyrarix-android";
    }

    public static String sdkVersion() {
        return "1.4.0";
    }
}
