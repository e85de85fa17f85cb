package com.cyrarix.sdk.monitors.sharedprefs.source;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Implementations decide which preference files are visible, and deletion must respect the same
 * rule.
 */
@SuppressWarnings("WeakerAccess")
public interface SharedPreferencesSource {

    /**
     * Returns application's well known shared preferences.
     *
     * @return Mapping of preference name to preference instance.
     */
    Map<String, SharedPreferences> provideApplicationSharedPreferences();

    /**
     * Deletes shared preferences using its name.
     *
     * @param name name of preference to delete
     */
    boolean deleteSharedPreferences(String name);

    /**
     * The returned observer may be a no-op for sources that watch nothing.
     */
    SharedPreferencesObserver createSharedPreferencesSourceObserver();
}
