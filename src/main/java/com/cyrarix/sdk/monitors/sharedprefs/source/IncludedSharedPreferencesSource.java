/*
 * Serves a fixed set of named preferences instead of scanning the directory, so only names passed
 * in are ever loaded or deleted. The map is built on the first provideApplicationSharedPreferences
 * call and reused afterward, and its observer watches nothing, so a listener set on it is never
 * called.
 */
package com.cyrarix.sdk.monitors.sharedprefs.source;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of {@link SharedPreferencesSource} that accesses only
 * included preference files.
 */
final class IncludedSharedPreferencesSource implements SharedPreferencesSource {

    private static class NoOpObserver extends SharedPreferencesObserver {
        @Override
        public void start() {
            // ignore
        }

        @Override
        public void stop() {
            // ignore
        }
    }

    private final Context context;
    private final Set<String> includedFiles;
    /**
     * Set on the first request and returned as the same unmodifiable map afterward; files that
     * appear on disk later are not picked up.
     */
    private Map<String, SharedPreferences> cachedPreferences;

    IncludedSharedPreferencesSource(Context context, Set<String> includedFiles) {
        this.context = context;
        this.includedFiles = includedFiles;
    }

    @Override
    public SharedPreferencesObserver createSharedPreferencesSourceObserver() {
        return new NoOpObserver();
    }

    @Override
    public boolean deleteSharedPreferences(String fileName) {
        if (!isIncluded(fileName)) {
            CyrarixLogger.d("File %s cannot be deleted because it's not included", fileName);
            return false;
        }

        // The directory path is recomputed for each delete, and the cached map keeps its entry for
        // the deleted name.
        return SharedPreferencesFiles.deletePreferences(context, SharedPreferencesFiles.getPreferencesDirectory(context), fileName);
    }

    @Override
    public Map<String, SharedPreferences> provideApplicationSharedPreferences() {
        if (cachedPreferences == null) {
            // Every included name gets an entry, whether or not its file exists yet.
            cachedPreferences = loadPreferences(context, includedFiles);
        }

        return cachedPreferences;
    }

    private boolean isIncluded(String fileName) {
        return includedFiles.contains(fileName);
    }

    private static Map<String, SharedPreferences> loadPreferences(Context context, Set<String> fileNames) {
        Map<String, SharedPreferences> preferences = new HashMap<>();

        for (String name : fileNames) {
            preferences.put(name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        return Collections.unmodifiableMap(preferences);
    }
}
