package com.cyrarix.sdk.monitors.file.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.monitors.file.response.FolderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answered with a folder response describing the entries under the given path.
 */
@Request("file-system.list-items")
public class ListDirRequest implements AnsRequest<FolderResponse> {

    @JsonProperty("path")
    public String path;

    @Override
    public String toString() {
        return "ListDirRequest{" +
            "path='" + path + '\'' +
            '}';
    }

}
