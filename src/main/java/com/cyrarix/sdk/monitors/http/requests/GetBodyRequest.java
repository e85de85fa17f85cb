/*
 * Describes a request named "http.get-body" that carries a request uid and an HTTP type and is
 * answered with raw bytes. Jackson maps each field by the key in its annotation.
 */
package com.cyrarix.sdk.monitors.http.requests;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("http.get-body")
public class GetBodyRequest implements AnsRequest<GetBodyRequest.GetBodyResponse> {
    @JsonProperty("requestUid")
    public String requestUid;

    @JsonProperty("httpType")
    public String httpType;

    @RequestResponse
    public static class GetBodyResponse {
        @JsonProperty("bytes")
        private final byte[] bytes;

        public GetBodyResponse(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
