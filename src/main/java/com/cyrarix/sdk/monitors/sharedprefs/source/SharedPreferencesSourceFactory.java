package com.cyrarix.sdk.monitors.sharedprefs.source;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Factory to create {@link SharedPreferencesSource} instances depending
 * on preferences filter that was given to provider.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SharedPreferencesSourceFactory {

    /**
     * Creates preferences source instance using Android-specific context.
     *
     * @param context application context
     * @return Preferences source
     */
    public abstract SharedPreferencesSource create(Context context);

    /**
     * Creates SharedPreferencesSourceFactory instance that only
     * allows included preference names.
     *
     * @param fileNames array of included preference names
     * @return SharedPreferencesSourceFactory
     */
    public static SharedPreferencesSourceFactory only(final String... fileNames) {
        // The name set is built on each create call, so every source gets its own unmodifiable
        // copy.
        return new SharedPreferencesSourceFactory() {
            @Override
            public SharedPreferencesSource create(Context context) {
                return new IncludedSharedPreferencesSource(context, toSetWithoutNulls(fileNames));
            }
        };
    }

    /**
     * Creates factory that excludes given preference names.
     *
     * @return preferences source factory
     */
    public static SharedPreferencesSourceFactory excludeFiles(final String... fileNamesToExclude) {
        // Names given here are hidden from both listing and deletion by the created source.
        return new SharedPreferencesSourceFactory() {
            @Override
            public SharedPreferencesSource create(Context context) {
                return new FilteredSharedPreferencesSource(context, toSetWithoutNulls(fileNamesToExclude));
            }
        };
    }

    /**
     * Creates factory that doesn't filters anything.
     *
     * @return preferences source factory
     */
    public static SharedPreferencesSourceFactory all() {
        // With an empty exclusion set, every .xml file in the preferences directory is visible.
        return new SharedPreferencesSourceFactory() {
            @Override
            public SharedPreferencesSource create(Context context) {
                return new FilteredSharedPreferencesSource(context);
            }
        };
    }

    // Nulls and empty strings are dropped and duplicates collapse, so passing ("a", null, "", "a")
    // yields {"a"}. A null varargs array throws.
    private static Set<String> toSetWithoutNulls(String[] fileNames) {
        Set<String> set = new HashSet<>();

        for (String fileName : fileNames) {
            if (fileName != null && fileName.length() > 0) {
                set.add(fileName);
            }
        }

        // The set is read-only, so later changes cannot alter what a source filters.
        return Collections.unmodifiableSet(set);
    }
}
