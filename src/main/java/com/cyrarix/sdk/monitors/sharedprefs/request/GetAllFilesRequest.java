package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferencesFile;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Request("shared-prefs.get-all-files")
public class GetAllFilesRequest implements AnsRequest<GetAllFilesRequest.GetAllFilesResponse> {

    @RequestResponse
    public static class GetAllFilesResponse {
        @JsonProperty("files")
        public final List<PreferencesFile> files;

        public GetAllFilesResponse(List<PreferencesFile> files) {
            this.files = files;
        }
    }
}
