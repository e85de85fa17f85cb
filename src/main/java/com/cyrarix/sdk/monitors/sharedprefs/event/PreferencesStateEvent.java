package com.cyrarix.sdk.monitors.sharedprefs.event;

import com.cyrarix.sdk.core.message.Event;
import com.cyrarix.sdk.monitors.sharedprefs.model.PreferencesFile;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Every file with its entries, sent on start and whenever a file is added or removed.
 */
@Event("state")
public final class PreferencesStateEvent {

    @JsonProperty("files")
    public final List<PreferencesFile> files;

    public PreferencesStateEvent(List<PreferencesFile> files) {
        this.files = files;
    }
}
