/*
 * Holds one process-wide set of query listeners and passes each dispatched query event to all of
 * them on the caller's thread.
 */
package com.cyrarix.sdk.monitors.sqlite;

import com.cyrarix.sdk.monitors.sqlite.model.QueryInfo;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class QueryEventBus {

    /**
     * The holder class is initialized on the first getInstance call, which the JVM does exactly
     * once even under concurrent callers.
     */
    private static final class InstanceHolder {
        private static final QueryEventBus INSTANCE = new QueryEventBus();
    }

    private static final class Dispatcher implements QueryListener {

        /**
         * Copy-on-write set: registering the same listener twice keeps one entry, and a dispatch
         * in progress iterates a snapshot unaffected by register or unregister.
         */
        private final Collection<QueryListener> listeners = new CopyOnWriteArraySet<>();

        private void add(QueryListener listener) {
            listeners.add(listener);
        }

        private void remove(QueryListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onQuery(String path, QueryInfo queryInfo, long time) {
            // An exception from a listener ends the loop and reaches dispatch's caller, so later
            // listeners miss that event.
            for (QueryListener listener : listeners) {
                listener.onQuery(path, queryInfo, time);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public interface QueryListener {
        void onQuery(String path, QueryInfo queryInfo, long time);
    }

    private final Dispatcher dispatcher = new Dispatcher();

    public static QueryEventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void register(QueryListener listener) {
        dispatcher.add(listener);
    }

    public void unregister(QueryListener listener) {
        dispatcher.remove(listener);
    }

    public void dispatch(String path, QueryInfo queryInfo, long timeInMillis) {
        dispatcher.onQuery(path, queryInfo, timeInMillis);
    }
}
