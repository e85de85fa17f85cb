/*
 * Checked failure raised when a requested key is absent from a preference file.
 */
package com.cyrarix.sdk.monitors.sharedprefs;

final class PreferenceNotFoundException extends Exception {

    PreferenceNotFoundException(String key) {
        super("Preference does not contain " + key + " key");
    }
}
