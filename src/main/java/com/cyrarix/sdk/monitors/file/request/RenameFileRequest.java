package com.cyrarix.sdk.monitors.file.request;

import com.cyrarix.sdk.core.message.Request;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only the path is logged in toString; the new name is left out.
 */
@Request("file-system.rename-item")
public class RenameFileRequest {

    @JsonProperty("path")
    public String path;
    @JsonProperty("name")
    public String name;

    @Override
    public String toString() {
        return "RenameFileRequest{" +
            "path='" + path + '\'' +
            '}';
    }

}
