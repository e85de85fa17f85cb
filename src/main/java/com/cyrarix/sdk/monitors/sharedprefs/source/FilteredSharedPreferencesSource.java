/*
 * Lists an app's shared preference files from its shared_prefs directory, leaving out names in an
 * exclusion set, and turns each name into a SharedPreferences instance. Names are scanned from
 * disk once and kept in a cache set that directory events then keep current: the observer from
 * createSharedPreferencesSourceObserver adds a name when its file is created and removes it when
 * the file is deleted, then tells its listener. Names everywhere are file names without the .xml
 * suffix, the form Context.getSharedPreferences takes.
 */
package com.cyrarix.sdk.monitors.sharedprefs.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;

import com.cyrarix.sdk.core.util.CyrarixLogger;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Implementation of {@link SharedPreferencesSource} that respects filtering and
 * excludes filtered preference names.
 */
final class FilteredSharedPreferencesSource implements SharedPreferencesSource {

    private final Context context;
    /**
     * Names without the .xml suffix; they are left out of listings, directory events and deletion.
     */
    private final Set<String> excludedFiles;
    private final File prefsDirectory;
    /**
     * Null until the first listPreferenceNames call, then shared with the directory observer,
     * which adds and removes names in place; the copy-on-write set lets a listing iterate while a
     * file event changes it.
     */
    private CopyOnWriteArraySet<String> cachedFileNames;

    FilteredSharedPreferencesSource(Context context) {
        // An empty set excludes nothing, so every .xml file in the directory is listed.
        this(context, Collections.<String>emptySet());
    }

    FilteredSharedPreferencesSource(Context context, Set<String> excludedFiles) {
        this.context = context;
        this.excludedFiles = excludedFiles;
        this.prefsDirectory = SharedPreferencesFiles.getPreferencesDirectory(context);
    }

    @Override
    public SharedPreferencesObserver createSharedPreferencesSourceObserver() {
        return new DirectoryObserver(prefsDirectory);
    }

    @Override
    public boolean deleteSharedPreferences(String fileName) {
        // A refused name returns false without touching the file; the cached name set is not
        // changed here either way.
        if (!isNotExcluded(fileName)) {
            CyrarixLogger.d("File %s cannot be deleted because it's contained in the excluded list", fileName);
            return false;
        }

        return SharedPreferencesFiles.deletePreferences(context, prefsDirectory, fileName);
    }

    @Override
    public Map<String, SharedPreferences> provideApplicationSharedPreferences() {
        // Builds a new map on each call, so later file events do not alter a map already handed
        // out.
        return Collections.unmodifiableMap(loadAllPreferences(context));
    }

    /**
     * @param context Android application context.
     * @return Map of preference name to actual instance.
     */
    private Map<String, SharedPreferences> loadAllPreferences(Context context) {
        // Copies the live cached set first so the loop reads a fixed snapshot; the HashSet copy
        // also means map order follows hash order, not directory order.
        return loadPreferences(context, new HashSet<>(listPreferenceNames()));
    }

    /**
     * Returns mutable collection of known preference names.
     */
    private synchronized Collection<String> listPreferenceNames() {
        // The directory is listed only on the first call; after that the cache changes only
        // through notifyFileEvent. synchronized keeps two first calls from both scanning.
        if (cachedFileNames == null) {
            File[] files = prefsDirectory.listFiles();
            // listFiles returns null when the directory is missing or unreadable, which here
            // yields an empty cache rather than an error.
            List<String> fileNames = files != null ? collectPreferenceNames(files) : Collections.<String>emptyList();

            cachedFileNames = new CopyOnWriteArraySet<>(fileNames);
        }

        return cachedFileNames;
    }

    /**
     * Collects names of non excluded preferences from given array of files.
     *
     * @param files array of files
     * @return names of preferences.
     */
    private List<String> collectPreferenceNames(File[] files) {
        List<String> names = new LinkedList<>();

        for (File file : files) {
            // Only regular files ending in .xml count; directories and other files are logged and
            // skipped, while excluded .xml files are skipped without a log.
            if (file.isFile() && file.getName().endsWith(".xml")) {
                String name = trimExtension(file.getName(), ".xml");

                if (isNotExcluded(name)) {
                    names.add(name);
                }
            } else {
                CyrarixLogger.d("Preference directory contains another file: %s", file.getName());
            }
        }

        return names;
    }

    /**
     * Whether given name is not excluded.
     *
     * @param fileName file name
     * @return true for non excluded names.
     */
    private boolean isNotExcluded(String fileName) {
        return !excludedFiles.contains(fileName);
    }

    /**
     * Returns preferences instance for given names.
     *
     * @param context   Android application context
     * @param fileNames names to load preferences for.
     * @return Mapping of preference name to preference instance
     */
    private Map<String, SharedPreferences> loadPreferences(Context context, Iterable<String> fileNames) {
        Map<String, SharedPreferences> preferences = new LinkedHashMap<>();

        for (String name : fileNames) {
            // Android returns an instance for any name, including one whose file does not exist;
            // MODE_PRIVATE is passed for every name.
            preferences.put(name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        return preferences;
    }

    private static String trimExtension(String fileName, String extension) {
        int extensionLength = extension.length();

        // A name no longer than the suffix comes back unchanged, so a file named exactly ".xml"
        // keeps that name; otherwise "settings.xml" loses 4 characters and becomes "settings".
        if (extensionLength >= fileName.length()) {
            CyrarixLogger.d("Cannot trim file extension extension: %s, file: %s", extension, fileName);
            return fileName;
        }

        return fileName.substring(0, fileName.length() - extensionLength);
    }

    /**
     * FileObserver delivers events on its own background thread, so cache updates and listener
     * callbacks run there rather than on the thread that called start.
     */
    private final class DirectoryObserver extends SharedPreferencesObserver {
        private final FileObserver fileObserver;

        DirectoryObserver(File path) {
            this.fileObserver = createFileObserver(path, FileObserver.CREATE | FileObserver.DELETE);
        }

        @Override
        public void start() {
            this.fileObserver.startWatching();
        }

        @Override
        public void stop() {
            this.fileObserver.stopWatching();
        }

        @SuppressWarnings("deprecation")
        FileObserver createFileObserver(File path, int mask) {
            // The File constructor exists only from Android Q, so older versions get the String
            // path form; both watch the same directory with the same mask.
            return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q ?
                    new FileEventObserver(path.getPath(), mask) : new FileEventObserver(path, mask);
        }

        private final class FileEventObserver extends FileObserver {

            FileEventObserver(String path, int mask) {
                super(path, mask);
            }

            FileEventObserver(File file, int mask) {
                super(file, mask);
            }

            @Override
            public void onEvent(int event, String path) {
                // path is the entry name relative to the watched directory and can be null;
                // entries not ending in .xml are ignored.
                if (path == null || !path.endsWith(".xml")) {
                    return;
                }

                path = trimExtension(path, ".xml");

                // Excluded names never reach the listener or the cache.
                if (isNotExcluded(path)) {
                    notifyFileEvent(event, path);
                }
            }
        }

        private void notifyFileEvent(int event, String fileName) {
            // listener may not have been set
            if (listener != null) {
                // If no listing has happened yet this scans the directory first; a name already
                // present, including one picked up by that first scan, fires no added event.
                Collection<String> preferenceNames = listPreferenceNames();

                if (event == FileObserver.CREATE && !preferenceNames.contains(fileName)) {
                    preferenceNames.add(fileName);
                    this.listener.onPreferenceAdded(fileName);
                } else if (event == FileObserver.DELETE) {
                    preferenceNames.remove(fileName);
                    this.listener.onPreferenceRemoved(fileName);
                }
            }
        }
    }
}
