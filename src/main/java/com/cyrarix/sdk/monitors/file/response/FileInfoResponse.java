package com.cyrarix.sdk.monitors.file.response;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@RequestResponse
public class FileInfoResponse {

    @JsonProperty("size")
    public final long size;

    public FileInfoResponse(long size) {
        this.size = size;
    }
}
