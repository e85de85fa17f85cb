package com.cyrarix.sdk.monitors.sharedprefs.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferencesFile;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("shared-prefs.get-file")
public class GetFileRequest implements AnsRequest<PreferencesFile> {

    @JsonProperty("name")
    public String name;
}
