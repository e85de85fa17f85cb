package com.cyrarix.sdk.monitors.file.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.monitors.file.model.FileInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answered with the info of the created folder.
 */
@Request("file-system.create-folder")
public class CreateFolderRequest implements AnsRequest<FileInfo> {

    @JsonProperty("path")
    public String path;

    @Override
    public String toString() {
        return "CreateFolderRequest{" +
            "path='" + path + '\'' +
            '}';
    }

}
