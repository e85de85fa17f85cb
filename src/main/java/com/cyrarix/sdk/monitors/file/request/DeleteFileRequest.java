package com.cyrarix.sdk.monitors.file.request;

import com.cyrarix.sdk.core.message.Request;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Fire-and-forget request: it declares no response type, unlike the answered requests.
 */
@Request("file-system.delete-item")
public class DeleteFileRequest {

    @JsonProperty("path")
    public String path;

    @Override
    public String toString() {
        return "DeleteFileRequest{" +
            "path='" + path + '\'' +
            '}';
    }

}
