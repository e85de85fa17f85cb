package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("shared-prefs.delete-file")
public class DeleteFileRequest implements AnsRequest<DeleteFileRequest.DeleteFileResponse> {

    @JsonProperty("name")
    public String name;

    @RequestResponse
    public static class DeleteFileResponse {
        @JsonProperty("name")
        public final String name;

        public DeleteFileResponse(String name) {
            this.name = name;
        }
    }
}
