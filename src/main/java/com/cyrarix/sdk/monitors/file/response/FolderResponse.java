package com.cyrarix.sdk.monitors.file.response;

import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.file.model.FileInfo;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@RequestResponse
public class FolderResponse {

    @JsonProperty("items")
    public final List<FileInfo> items;

    public FolderResponse(List<FileInfo> items) {
        this.items = items;
    }
}
