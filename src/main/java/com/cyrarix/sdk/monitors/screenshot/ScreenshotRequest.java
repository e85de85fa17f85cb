/*
 * Declares the "screenshot" request, which carries no parameters, and its response type, which
 * holds the encoded image.
 */
package com.cyrarix.sdk.monitors.screenshot;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("screenshot")
public class ScreenshotRequest implements AnsRequest<ScreenshotRequest.ScreenshotResponse> {

    @RequestResponse
    public static class ScreenshotResponse {
        /**
         * Jackson writes a byte[] as a Base64 string by default. The bytes here are the JPEG
         * produced by the capture factory.
         */
        @JsonProperty("bytes")
        public final byte[] bytes;

        public ScreenshotResponse(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
