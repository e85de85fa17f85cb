package com.cyrarix.sdk.monitors.file.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.monitors.file.model.FileInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answered with the resulting file info; toString omits the content so large uploads stay out of
 * logs.
 */
@Request("file-system.upload-item")
public class UploadFileRequest implements AnsRequest<FileInfo> {

    @JsonProperty("path")
    public String path;
    @JsonProperty("content")
    public byte[] content;

    @Override
    public String toString() {
        return "UploadFileRequest{" +
            "path='" + path + '\'' +
            '}';
    }

}
