/*
 * Keeps the last lifecycle stage of each activity and passes each stage change on to registered
 * listeners. The Android callbacks on any instance go through the shared singleton's log methods,
 * which call notifyIfChanged. It compares the new stage with the one stored under the activity's
 * hash code and only acts if they differ: it sends the event to the dispatcher, then records the
 * stage. Listeners get the activity as a weak reference. A destroyed activity's entry is removed
 * after its event.
 */
package com.cyrarix.sdk.monitors.lifecicle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final ListenerDispatcher listeners = new ListenerDispatcher();
    /**
     * Maps each activity's hash code to the last stage sent for it; an entry exists from its first
     * event until destroy removes it.
     */
    private final LinkedHashMap<Integer, LifecycleEvent> lastEvents = new LinkedHashMap<>();

    /**
     * Synchronized so that the check, the dispatch and the store happen as one step; listeners run
     * while the lock is held. Returns true only when an event was sent.
     */
    private synchronized boolean notifyIfChanged(Activity activity, LifecycleEvent state, Object... args) {
        if (isStateChanged(activity, state)) {
            listeners.onEvent(new WeakReference<>(activity), state, args);
            lastEvents.put(activity.hashCode(), state);
            return true;
        } else {
            return false;
        }
    }

    public static ActivityLifecycleTracker getInstance() {
        return Holder.instance;
    }

    public void addListener(ActivityLifecycleListener listener) {
        listeners.addListener(listener);
    }

    /**
     * True if any tracked activity's last stage is anything other than create or stop. For
     * example, one activity at ON_STOP and another at ON_RESUME gives true, and an empty map gives
     * false.
     */
    public boolean hasStartedActivity() {
        Collection<LifecycleEvent> states = lastEvents.values();
        for (LifecycleEvent state : states) {
            if (state != LifecycleEvent.ON_CREATE && state != LifecycleEvent.ON_STOP)
                return true;
        }
        return false;
    }

    public void logOnDestroyed(Activity activity) {
        notifyIfChanged(activity, LifecycleEvent.ON_DESTROY);
        // Removed only after the notify, so listeners still get ON_DESTROY and a later activity
        // with the same hash code starts with no entry.
        lastEvents.remove(activity.hashCode());
    }

    public void logOnPaused(Activity activity) {
        notifyIfChanged(activity, LifecycleEvent.ON_PAUSE);
    }

    public void logOnStopped(Activity activity) {
        notifyIfChanged(activity, LifecycleEvent.ON_STOP);
    }

    public void logPostOnCreate(Activity activity, Bundle savedInstance) {
        notifyIfChanged(activity, LifecycleEvent.ON_CREATE, savedInstance);
    }

    public void logPostOnResume(Activity activity) {
        notifyIfChanged(activity, LifecycleEvent.ON_RESUME);
    }

    public void logPostOnStart(Activity activity) {
        notifyIfChanged(activity, LifecycleEvent.ON_START);
    }

    public void removeListener(ActivityLifecycleListener listener) {
        listeners.removeListener(listener);
    }

    /**
     * Registered as the application's callbacks, an instance feeds the shared tracker.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getInstance().logPostOnCreate(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        getInstance().logPostOnStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        getInstance().logPostOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        getInstance().logOnPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        getInstance().logOnStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        getInstance().logOnDestroyed(activity);
    }

    private boolean isStateChanged(Activity activity, LifecycleEvent state) {
        // A missing entry reads as null, which differs from every stage, so the first event for an
        // activity is always sent; the same stage twice in a row sends nothing the second time.
        return lastEvents.get(activity.hashCode()) != state;
    }

    public interface ActivityLifecycleListener {
        void onEvent(WeakReference<Activity> activityRef, LifecycleEvent state, Object... args);
    }

    private static final class ListenerDispatcher implements ActivityLifecycleListener {
        /**
         * The copy-on-write set ignores duplicate listeners and lets add and remove run during a
         * dispatch, which iterates the set as it was when the loop began.
         */
        private final Collection<ActivityLifecycleListener> listeners = new CopyOnWriteArraySet<>();

        private void addListener(ActivityLifecycleListener listener) {
            listeners.add(listener);
        }

        @Override
        public void onEvent(WeakReference<Activity> activity, LifecycleEvent state, Object... args) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onEvent(activity, state, args);
            }
        }
        private void removeListener(ActivityLifecycleListener listener) {
            listeners.remove(listener);
        }
    }

    private static final class Holder {
        private static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();

    }
}
