package com.cyrarix.sdk.monitors.sharedprefs;

final class PreferenceWriteException extends Exception {

    PreferenceWriteException() {
        super("Preference type is not supported");
    }
}
