package com.cyrarix.sdk.monitors.file.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.monitors.file.response.FileInfoResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answered with file info, so the reply reuses the same item shape as listings.
 */
@Request("file-system.get-size")
public class GetSizeRequest implements AnsRequest<FileInfoResponse> {

    @JsonProperty("path")
    public String path;

    @Override
    public String toString() {
        return "GetSizeRequest{" +
                "path='" + path + '\'' +
                '}';
    }
}
