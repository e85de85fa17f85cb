package com.cyrarix.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.cyrarix.sdk.core.util.CyrarixLogger;
import com.cyrarix.sdk.core.util.PermissionUtils;
import com.cyrarix.sdk.internal.connection.CyraRixException;
import com.cyrarix.sdk.monitors.commands.CommandsMonitor;
import com.cyrarix.sdk.monitors.commands.CommandsRegistry;
import com.cyrarix.sdk.monitors.environment.EnvironmentMonitor;
import com.cyrarix.sdk.monitors.events.CustomEventsMonitor;
import com.cyrarix.sdk.monitors.file.FileSystemMonitor;
import com.cyrarix.sdk.monitors.http.HttpMonitor;
import com.cyrarix.sdk.monitors.http.filter.HTTPFilter;
import com.cyrarix.sdk.monitors.location.LocationMonitor;
import com.cyrarix.sdk.monitors.location.tracker.DefaultLocationTracker;
import com.cyrarix.sdk.monitors.log.LogMonitor;
import com.cyrarix.sdk.monitors.performance.PerformanceMonitor;
import com.cyrarix.sdk.monitors.screenshot.ScreenshotMonitor;
import com.cyrarix.sdk.monitors.sharedprefs.SharedPreferencesMonitor;
import com.cyrarix.sdk.monitors.sharedprefs.source.SharedPreferencesSourceFactory;
import com.cyrarix.sdk.monitors.sqlite.SQLiteMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.core.Preconditions;

/**
 * Class that allows to customize {@link CyraRix} instance.
 */
public final class Builder {

    /**
     * Holds builder state passed to the factory. The monitors list, metadata map and registry are
     * the builder's own instances, not copies, so initInstance removing keys changes the builder's
     * map.
     */
    static final class Config {
        Context context;
        String key;
        List<Monitor> monitors;
        boolean collectInBackground;
        Map<String, String> metadata;
        String encryptionKey;
        CommandsRegistry commandsRegistry;
    }

    /**
     * Lets the build() overloads route run() into the singleton initialisation.
     */
    interface CyraRixFactory {
        CyraRix create(Config config);
    }

    private final Context context;
    private final Map<String, String> metadata;
    private final List<Monitor> monitors = new ArrayList<>();
    /**
     * Background collection is on unless turned off.
     */
    private boolean collectInBackground = true;
    private final CyraRixFactory factory;
    private String encryptionKey;
    /**
     * One registry per builder. It is shared by CommandsMonitor and by the monitors'
     * installDebugCommands.
     */
    private final CommandsRegistry commandsRegistry = new CommandsRegistry();

    Builder(Context context, CyraRixFactory factory) {
        this.context = context;
        this.factory = factory;
        metadata = new HashMap<>();
        // Every new builder resets the SDK logger to the Android logger.
        CyrarixLogger.setLogger(new CyrarixLogger.AndroidLogger());
    }

    /**
     * Allows SDK to collect data while application is in background. By default is <code>true</code>
     *
     * @param collectInBackground {@code true} for collecting in background, otherwise {@code false}.
     * @return the {@link Builder builder}
     */
    public Builder collectDataInBackground(boolean collectInBackground) {
        this.collectInBackground = collectInBackground;

        return this;
    }

    /**
     * Sets a master key and enables encryption.
     *
     * @param encryptionKey a master key for encryption
     * @return the {@link Builder builder}
     */
    public Builder enableEncryption(String encryptionKey) {
        this.encryptionKey = encryptionKey;

        return this;
    }

    /**
     * Remove monitor from monitors list by the monitor class
     *
     * @param monitorClass remove monitors of this type
     * @return the {@link Builder builder}
     */
    public Builder removeMonitor(Class monitorClass) {
        // Matches the exact runtime class. Subclasses of monitorClass are not removed.
        int removeIndex = -1;
        for (Monitor monitor : monitors) {
            if (monitor.getClass() == monitorClass) {
                removeIndex = monitors.indexOf(monitor);
            }
        }
        if (removeIndex >= 0) {
            monitors.remove(removeIndex);
        }

        return this;
    }

    /**
     * Adds custom monitor
     *
     * @param monitor the monitor for debugging
     * @return the {@link Builder builder}
     */
    public Builder addMonitor(Monitor monitor) {
        // Keeps at most one monitor per class: the previous one is dropped and the new one is
        // appended at the end.
        removeMonitor(monitor.getClass());
        monitors.add(monitor);

        return this;
    }

    /**
     * Registers monitor for SharedPreferences.
     * Don't filter any files and keys.
     *
     * @return the {@link Builder builder}
     */
    public Builder addSharedPreferenceMonitor() {
        // No source restriction and the default filter.
        return addSharedPreferenceMonitor(SharedPreferencesSourceFactory.all(), new SharedPreferencesMonitor.DefaultFilter());
    }

    /**
     * Registers monitor for SharedPreferences.
     * Don't filter any keys.
     *
     * @return the {@link Builder builder}
     */
    public Builder addSharedPreferenceMonitor(SharedPreferencesSourceFactory sourceFactory) {
        return addSharedPreferenceMonitor(sourceFactory, new SharedPreferencesMonitor.DefaultFilter());
    }

    /**
     * Registers monitor for SharedPreferences. Sets a filter.
     * Don't filter any files.
     *
     * @return the {@link Builder builder}
     */
    public Builder addSharedPreferenceMonitor(SharedPreferencesMonitor.Filter filter) {
        return addSharedPreferenceMonitor(SharedPreferencesSourceFactory.all(), filter);
    }

    /**
     * Registers monitor for SharedPreferences. Sets a source factory and a filter.
     *
     * @return the {@link Builder builder}
     */
    public Builder addSharedPreferenceMonitor(SharedPreferencesSourceFactory sourceFactory,
                                              SharedPreferencesMonitor.Filter filter) {
        return addMonitor(new SharedPreferencesMonitor(sourceFactory, filter));
    }

    /**
     * Registers monitor for device info.
     *
     * @return the {@link Builder builder}
     */
    public Builder addEnvironmentMonitor() {
        return addMonitor(new EnvironmentMonitor(context));
    }

    /**
     * Registers location monitor.
     * <p/>
     * <p/>
     * Note: requires location permission in android manifest.
     *
     * @return the {@link Builder builder}
     */
    public Builder addLocationMonitor() {
        return addMonitor(new LocationMonitor(new DefaultLocationTracker()));
    }

    /**
     * Registers monitor for current performance snapshot.
     *
     * @return the {@link Builder builder}
     */
    public Builder addPerformanceMonitor() {
        return addMonitor(new PerformanceMonitor(context));
    }

    /**
     * Registers monitor for Files & Storage.
     *
     * @return the {@link Builder builder}
     */
    public Builder addFileSystemMonitor() {
        return addMonitor(new FileSystemMonitor());
    }

    /**
     * Registers monitor for specific log tag & level messages.
     * Collects all tags and all message levels.
     *
     * @return the {@link Builder builder}
     */
    public Builder addLogMonitor() {
        return addMonitor(new LogMonitor());
    }

    /**
     * Registers monitor for specific log tag & level messages.
     * Collects messages accepted by the given filter.
     *
     * @return the {@link Builder builder}
     */
    public Builder addLogMonitor(LogMonitor.Filter filter) {
        return addMonitor(new LogMonitor(filter));
    }

    /**
     * Registers monitor for HTTP requests monitoring without code changes.
     *
     * @return the {@link Builder builder}
     */
    public Builder addHttpMonitor() {
        return addMonitor(new HttpMonitor());
    }

    /**
     * Registers monitor for HTTP requests monitoring without code changes.
     * Requests are filtered by the given filter.
     *
     * @return the {@link Builder builder}
     */
    public Builder addHttpMonitor(HTTPFilter filter) {
        return addMonitor(new HttpMonitor(filter));
    }

    /**
     * Registers monitor for SQL requests monitoring without code changes.
     *
     * @return the {@link Builder builder}
     */
    public Builder addSQLMonitor() {
        return addMonitor(new SQLiteMonitor());
    }

    /**
     * Registers monitor for SQL requests monitoring without code changes.
     *
     * @return the {@link Builder builder}
     */
    public Builder addSQLMonitor(SQLiteMonitor.DatabaseConnectionFactory databaseConnectionFactory) {
        return addMonitor(new SQLiteMonitor(databaseConnectionFactory));
    }

    /**
     * Registers monitor for custom events.
     *
     * @return the {@link Builder builder}
     */
    public Builder addCustomEventsMonitor() {
        return addMonitor(new CustomEventsMonitor());
    }

    /**
     * Registers monitor for screenshots monitoring.
     *
     * @return the {@link Builder builder}
     */
    public Builder addScreenshotMonitor() {
        return addMonitor(new ScreenshotMonitor());
    }

    /**
     * Registers monitor for custom commands, provided by {@link CommandsRegistry}
     *
     * @return builder
     */
    public Builder addCustomCommandsMonitor() {
        return addMonitor(new CommandsMonitor(commandsRegistry));
    }

    /**
     * Add all predefined monitors
     *
     * @return the {@link Builder builder}
     */
    public Builder withDefaultMonitors() {
        // Location is added only when permission is already granted; otherwise it is skipped
        // silently apart from a debug log.
        return addEnvironmentMonitor()
                .addPerformanceMonitor()
                .addSharedPreferenceMonitor()
                .addFileSystemMonitor()
                .addLogMonitor()
                .addHttpMonitor()
                .addSQLMonitor()
                .addScreenshotMonitor()
                .addCustomCommandsMonitor()
                .addLocationMonitorIfPermitted()
                .addCustomEventsMonitor();
    }

    private Builder addLocationMonitorIfPermitted() {
        // Checked at build time. Granting permission later does not add the monitor.
        if (!PermissionUtils.checkSelfPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            CyrarixLogger.d("Location permissions are not granted.");
            return this;
        }

        return addLocationMonitor();
    }


    /**
     * Adds custom metadata that will be added to request
     *
     * @param key   metadata key
     * @param value metadata
     * @return the {@link Builder builder}
     */
    public Builder addMetadata(String key, String value) {
        // Null keys are rejected; null values are accepted and stored.
        Preconditions.checkNotNull(key, "key can't be null");

        metadata.put(key, value);

        return this;
    }

    /**
     * Each entry goes through addMetadata, so one null key throws partway through and the earlier
     * entries stay added.
     */
    public Builder addMetadata(Map<String, String> values) {
        for (String metaKey : values.keySet()) {
            addMetadata(metaKey, values.get(metaKey));
        }

        return this;
    }

    /**
     * Create CyraRix instance
     * <p>
     * Note: If an instance was already created, SDK returns that instance and ignores
     * the new settings.
     *
     * @param token token for your session
     * @return CyraRix instance
     * @throws CyraRixException if token is {@code null} or is empty
     */
    public CyraRix run(String token) {
        // Both null and "" are rejected before any SDK state is created.
        if (TextUtils.isEmpty(token)) {
            throw new CyraRixException("Key must not be null or empty");
        }

        final Config config = new Config();
        config.collectInBackground = collectInBackground;
        config.monitors = monitors;
        config.context = context;
        config.key = token;
        config.metadata = metadata;
        config.encryptionKey = encryptionKey;
        config.commandsRegistry = commandsRegistry;
        // Returns the existing instance if one was already made.
        return factory.create(config);
    }
}
