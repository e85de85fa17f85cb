package com.cyrarix.sdk.monitors.sharedprefs.source;

/**
 * Interface to observe preference container. Depending on actual
 * preference container watches for file creation / removal or any appearance
 * / disappearance of preference instance.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class SharedPreferencesObserver {

    /**
     * Listener interface to get notified on preference list changes.
     */
    public interface Listener {
        /**
         * Fired at time when preference was removed
         *
         * @param name preference name
         */
        void onPreferenceRemoved(String name);

        /**
         * Fired on time when new preference was added.
         *
         * @param name preference name
         */
        void onPreferenceAdded(String name);
    }

    // Stays null until setListener is called, and subclasses must check for that before calling
    // it.
    protected Listener listener;

    /**
     * Starts watching for preference changes.
     */
    public abstract void start();

    /**
     * Stops watching.
     */
    public abstract void stop();

    /**
     * Registers given changes listener.
     *
     * @param listener listener
     */
    public final void setListener(SharedPreferencesObserver.Listener listener) {
        // A single listener is held; a later call replaces the earlier one.
        this.listener = listener;
    }
}
